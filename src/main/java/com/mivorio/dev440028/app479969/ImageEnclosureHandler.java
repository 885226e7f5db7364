package com.mivorio.dev440028.app479969;

import com.xml.parser.handler.ElementHandler;
import com.xml.parser.handler.ParserContext;

final class ImageEnclosureHandler extends ElementHandler
{
  private String type;
  private String mimeType;
  final FeedParser owner;

  ImageEnclosureHandler(FeedParser paramFeedParser, ParserContext paramContext, String paramString, String... paramArrayOfString)
  {
    super(paramContext, paramString, paramArrayOfString);
    this.owner = paramFeedParser;
    this.mimeType = "";
    this.type = "";
  }

  /**
   * Index 0 only stores its value and index 1 decides what to do with it; all other indexes are
   * ignored.
   */
  @Override
  public final void onValue(int paramInt, String paramString, Object paramObject)
  {
    RssEntry localRssEntry = (RssEntry)paramObject;
    switch (paramInt)
    {
    default:
      return;
    case 0:
      this.mimeType = paramString;
      return;
    case 1:
    }
    this.type = paramString;
    // Index 0 must arrive first, or the empty initial value is written. An existing thumb is kept,
    // but media_link is always replaced.
    if ((this.type != null) && (this.type.indexOf("image") != -1))
    {
      String str = "Media Content link: THUMB " + this.mimeType;
      if ("".equals(localRssEntry.thumb))
        localRssEntry.setField("thumb", this.mimeType);
      localRssEntry.setField("media_link", this.mimeType);
    }
  }
}
