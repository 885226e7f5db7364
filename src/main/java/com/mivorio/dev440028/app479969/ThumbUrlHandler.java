/*
 * Stores each value this element delivers, whatever its index, as the target entry's thumbnail,
 * overwriting any earlier thumbnail.
 */
package com.mivorio.dev440028.app479969;

import com.xml.parser.handler.ElementHandler;
import com.xml.parser.handler.ParserContext;

final class ThumbUrlHandler extends ElementHandler
{
  final FeedParser owner;

  ThumbUrlHandler(FeedParser owner, ParserContext context, String path, String... names)
  {
    super(context, path, names);
    this.owner = owner;
  }

  @Override
  public final void onValue(int index, String value, Object target)
  {
    ((RssEntry)target).setField("thumb", value);
  }
}
