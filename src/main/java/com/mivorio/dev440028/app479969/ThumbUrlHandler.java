package com.mivorio.dev440028.app479969;

import com.xml.parser.handler.ElementHandler;
import com.xml.parser.handler.ParserContext;

final class ThumbUrlHandler extends ElementHandler
{
  final FeedParser owner;

  ThumbUrlHandler(FeedParser paramFeedParser, ParserContext paramContext, String paramString, String... paramArrayOfString)
  {
    super(paramContext, paramString, paramArrayOfString);
    this.owner = paramFeedParser;
  }

  /**
   * Any index overwrites the entry's thumb with the value; the object must be an RssEntry.
   */
  @Override
  public final void onValue(int paramInt, String paramString, Object paramObject)
  {
    ((RssEntry)paramObject).setField("thumb", paramString);
  }
}
