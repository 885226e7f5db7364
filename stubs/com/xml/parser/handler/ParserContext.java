// Stand-in for the XML handler library that no registry serves, written from its callers: it
// parses with the platform's SAX parser and hands each registered element to its handlers.
package com.xml.parser.handler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public final class ParserContext {

	final List<ElementHandler> handlers = new ArrayList<ElementHandler>();
	private Object target;

	/**
	 * The object handed to every onValue call from now on.
	 */
	public void setTarget(Object target) {
		this.target = target;
	}

	/**
	 * Names keep their prefixes ("media:thumbnail"). Attribute values go out when an element
	 * starts, text when it ends. Malformed XML throws SAXException.
	 */
	public void parse(InputStream input) throws IOException, SAXException {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(input, new DefaultHandler() {
				private final StringBuilder path = new StringBuilder();
				private final List<StringBuilder> texts = new ArrayList<StringBuilder>();

				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					path.append('/').append(qName);
					texts.add(new StringBuilder());
					for (ElementHandler handler : matching(true)) {
						for (int i = 0; i < handler.names.length; i++) {
							handler.onValue(i, attributes.getValue(handler.names[i]), target);
						}
					}
				}

				@Override
				public void characters(char[] ch, int start, int length) {
					if (!texts.isEmpty()) {
						texts.get(texts.size() - 1).append(ch, start, length);
					}
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					String text = texts.remove(texts.size() - 1).toString().trim();
					for (ElementHandler handler : matching(false)) {
						handler.onValue(0, text, target);
					}
					path.setLength(path.lastIndexOf("/"));
				}

				private List<ElementHandler> matching(boolean withNames) {
					List<ElementHandler> result = new ArrayList<ElementHandler>();
					for (ElementHandler handler : handlers) {
						if ((handler.names.length > 0) == withNames && path.toString().endsWith(handler.path)) {
							result.add(handler);
						}
					}
					return result;
				}
			});
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}
}
