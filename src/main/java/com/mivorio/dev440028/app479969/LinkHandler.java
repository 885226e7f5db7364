/*
 * Parser callback for a link element whose three attributes arrive as indexes 0, 1 and 2. Each
 * value is stored. The entry is only updated when index 2 arrives, using whatever the first two
 * values were last set to.
 */
package com.mivorio.dev440028.app479969;

import com.xml.parser.handler.ElementHandler;
import com.xml.parser.handler.ParserContext;

final class LinkHandler extends ElementHandler
{
  private String href;
  private String mimeType;
  private String rel;
  final FeedParser owner;

  LinkHandler(FeedParser owner, ParserContext context, String path, String... names)
  {
    super(context, path, names);
    this.owner = owner;
    this.mimeType = "";
    this.rel = "";
    this.href = "";
  }

  @Override
  public final void onValue(int index, String value, Object target)
  {
    RssEntry entry = (RssEntry)target;
    switch (index)
    {
    default:
      return;
    case 0:
      this.mimeType = value;
      return;
    case 1:
      this.rel = value;
      return;
    case 2:
    }
    this.href = value;
    // An image-typed enclosure sets both the media link and the thumbnail.
    if ((this.mimeType != null) && (this.mimeType.indexOf("image") != -1) && (this.rel != null) && (this.rel.equals("enclosure")))
    {
      entry.setField("media_link", this.href);
      entry.setField("thumb", this.href);
    }
    // With the initial empty type, this rule never fires.
    if ((this.mimeType == null) || (this.mimeType.equals("text/html")))
    {
      if ((this.rel == null) || (this.rel.equals("self")) || (this.rel.equals("alternate")))
        entry.setField("link", value);
      return;
    }
  }
}
