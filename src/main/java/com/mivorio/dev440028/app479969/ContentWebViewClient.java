/*
 * Web view client that copies page-load start and finish into the owning fragment's pageLoading
 * flag and callbacks, and routes every URL the page navigates to. Dial links go to the dialer, and
 * mailto, geo and market links go to a view intent. Tapped links go to LinkOpener, and anything
 * else loads in the same view. Each launch path falls back to loading the URL in place when it
 * throws.
 */
package com.mivorio.dev440028.app479969;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient
  extends WebViewClient
{
  final RSSContentFragment fragment;
  
  private ContentWebViewClient(RSSContentFragment fragment)
  {
    this.fragment = fragment;
  }
  
  /**
   * The byte argument is ignored; it only gives a second, package-visible signature that forwards
   * to the private constructor.
   */
  ContentWebViewClient(RSSContentFragment fragment, byte marker)
  {
    this(fragment);
  }
  
  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // The flag is set before the callback runs, so the callback reads the new state; onPageStarted
    // keeps the same order.
    this.fragment.pageLoading = false;
    this.fragment.onPageLoadFinished();
  }
  
  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    this.fragment.pageLoading = true;
    this.fragment.onPageLoadStarted();
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if (url.startsWith("tel:"))
    {
      try
      {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        this.fragment.startActivity(intent);
      }
      catch (Exception e)
      {
        view.loadUrl(url);
      }
    }
    else if ((!url.startsWith("mailto:")) && (!url.startsWith("geo:")) && (!url.startsWith("market://")))
    {
      WebView.HitTestResult hitTestResult = view.getHitTestResult();
      // A known hit type means the user tapped a link: open it outside the page
      if ((hitTestResult != null) && (hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE))
      {
        try
        {
          if (!URLUtil.isAssetUrl(url))
          {
            try
            {
              LinkOpener.open(view.getContext(), url);
            }
            catch (ActivityNotFoundException e)
            {
              view.loadUrl(url);
            }
          }
          else
          {
            view.loadUrl(url);
          }
        }
        catch (Exception e)
        {
          view.loadUrl(url);
        }
      }
      else
      {
        // UNKNOWN_TYPE means no tap caused this load, so the page loads in place.
        view.loadUrl(url);
      }
    }
    else
    {
      try
      {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        this.fragment.startActivity(intent);
      }
      catch (Exception e)
      {
        view.loadUrl(url);
      }
    }
    // Returning true tells WebView the client handled the URL; each branch above either starts an
    // activity or calls loadUrl itself.
    return true;
  }
}
