package com.mivorio.dev440028.app479969;

import com.xml.parser.handler.ElementHandler;
import com.xml.parser.handler.ParserContext;

final class ThumbHandler extends ElementHandler
{
  final FeedParser owner;

  ThumbHandler(FeedParser paramFeedParser, ParserContext paramContext, String paramString, String... paramArrayOfString)
  {
    super(paramContext, paramString, paramArrayOfString);
    this.owner = paramFeedParser;
  }

  /**
   * Every value, whatever its index, overwrites thumb; the object passed must be an RssEntry.
   */
  @Override
  public final void onValue(int paramInt, String paramString, Object paramObject)
  {
    ((RssEntry)paramObject).setField("thumb", paramString);
  }
}
