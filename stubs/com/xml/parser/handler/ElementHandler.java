// Stand-in for the XML handler library that no registry serves, written from its callers: a
// handler registers itself on a ParserContext for the elements at a path and is handed their
// values.
package com.xml.parser.handler;

public abstract class ElementHandler {

	final String path;
	final String[] names;

	/**
	 * Registers this handler for the elements whose path ends with the given one ("item/link"
	 * matches rss/channel/item/link). With names, onValue gets each named attribute in turn;
	 * without, it gets the element's text as index 0.
	 */
	protected ElementHandler(ParserContext context, String path, String... names) {
		this.path = "/" + path;
		this.names = names;
		context.handlers.add(this);
	}

	/**
	 * The value of names[index], or null when the attribute is absent; target is the context's
	 * current target.
	 */
	public abstract void onValue(int index, String value, Object target);
}
