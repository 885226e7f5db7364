/*
 * Parser callback for an enclosure-like element with two attributes. When the index-1 value
 * contains "image", the index-0 value becomes the entry's media link, and also its thumbnail if
 * none is set.
 */
package com.mivorio.dev440028.app479969;

import com.xml.parser.handler.ElementHandler;
import com.xml.parser.handler.ParserContext;

final class ImageEnclosureHandler extends ElementHandler
{
  private String type;
  private String mimeType;
  final FeedParser owner;

  ImageEnclosureHandler(FeedParser owner, ParserContext context, String path, String... names)
  {
    super(context, path, names);
    this.owner = owner;
    this.mimeType = "";
    this.type = "";
  }

  @Override
  public final void onValue(int index, String value, Object target)
  {
    RssEntry entry = (RssEntry)target;
    // Case 1 falls out of the switch to the code below, so only index 1 triggers the update.
    switch (index)
    {
    default:
      return;
    case 0:
      this.mimeType = value;
      return;
    case 1:
    }
    this.type = value;
    if ((this.type != null) && (this.type.indexOf("image") != -1))
    {
      // A thumbnail that an earlier element set is kept.
      if ("".equals(entry.thumb))
        entry.setField("thumb", this.mimeType);
      entry.setField("media_link", this.mimeType);
    }
  }
}
