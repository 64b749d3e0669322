/*
 * Builds a tree of ConfigNode elements from an XML file in one pass, using a small state machine
 * driven by parse. Each loop step runs the handler for the current state, which consumes input and
 * sets the next state. elementStack holds the open elements, and attributes collects the tokens of
 * the tag being read. Text between tags becomes LabelComponent children, and parse returns the
 * first element, wrapped in an ElementWrapper, once the scanner reaches the end.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Stack;

public class XmlPullParser
{

	// 0 = prolog, 1 = before a tag, 2 = inside a tag, 3 = element content
	int state;
	ElementWrapper root;
	final FileScanner scanner;

	final Stack elementStack;
	
	/**
	 * Tokens of the current start tag, such as name, "=", value; cleared at the start of each tag
	 * body.
	 */
	final ArrayList attributes;

	public XmlPullParser(File f) throws Exception
	{

		state = 0;
		root = null;
		scanner = new FileScanner();
		elementStack = new Stack();
		attributes = new ArrayList();

		this.scanner.open(f);
	}

	public ElementWrapper parse() throws Exception
	{
		// A handler that reaches end of input just returns, and the check below then ends the
		// loop.
		while (true)
		{
			
			if (scanner.isAtEnd())
				return root;

			switch (state)
			{
			case 0:
				skipToTag();
				break;

			case 1:
				readTagStart();
				break;

			case 2:
				readTagBody();
				break;

			case 3:
				readText();
				break;

			}
		}

	}

	private final ConfigNode currentElement()
	{
		if (elementStack.empty())
			return null;
		else
			return (ConfigNode) elementStack.peek();
	}

	private final void pushElement(String tag)
	{

		ConfigNode el = currentElement();
		// The new node's parent is the open element on top of the stack, or none at top level.
		ConfigNode newElement = new ConfigNode(tag, el);

		if (el != null)
			el.addChild(newElement);

		// Only the first element becomes the root; later top-level elements are not attached to
		// it.
		if (root == null)
			this.root = new ElementWrapper(newElement);

		elementStack.push(newElement);

	}

	private final void addText(String text) throws Exception
	{
		ConfigNode el = currentElement();
		if (el != null)
			el.addChild(new LabelComponent(text, el));
	}

	private final void resumeAfterTag()
	{
		if (currentElement() != null)
			enterContent();
		else
			enterText();
	}

	private final void popElement()
	{
		
		// After closing, parsing continues in content mode inside the parent; with no parent left,
		// it looks for the next '<'.
		elementStack.pop();
		if (currentElement() != null)
			enterContent();
		else
			enterText();
		
	}

	private final void clearAttributes()
	{

		attributes.clear();
	}

	// attributes holds tokens in the form: name, "=", value
	private final void assignAttributes()
	{
		int i = 0;
		for (int count = attributes.size(); i < count;)
		{
			
			// Stops when fewer than three tokens remain, since a full name, "=", value triple is
			// needed.
			if (count - i <= 2)
				break;
			// A token not followed by "=" is skipped one at a time: [checked, id, =, 5] drops
			// checked and stores id=5.
			if (((String) attributes.get(i + 1)).charAt(0) == '=')
			{
				currentElement().putAttribute(
						(String) attributes.get(i),
						(String) attributes.get(i + 2));
				i += 3;
			} else
			{
				i++;
			}
		}
	}

	private final void enterText()
	{
		state = 1;
	}

	private final void enterTag()
	{
		state = 2;
	}

	private final void enterContent()
	{
		state = 3;
	}

	private final void skipToTag() throws Exception
	{
		// State 0 expects a declaration and discards everything up to its closing "?>".
		scanner.skipUntil("?>");
		enterText();
	}

	private final void readTagStart() throws Exception
	{
		int ch;
		do{

			ch = scanner.read();

			// At end of input the state stays 1, and parse stops on its next check.
			if (ch == -1)
				return;

		}
		while (ch != '<');
		enterTag();
	}

	private final void readTagBody() throws Exception
	{

		StringBuffer tagName = new StringBuffer();
		clearAttributes();
		
		int ch;
		do
		{

			ch = scanner.read();
			if(ch == -1)
				break;

			boolean whitespace = Character.isWhitespace((char) ch);

			// Leading whitespace is skipped; whitespace after the name ends the name and moves on
			// to attribute parsing.
			if (whitespace && tagName.length() > 0)
				break;
			
			if (ch == '!')
			{

				// "<!--" skips the comment and resumes in the enclosing context. Any other '!'
				// form is ignored, and reading continues after the characters already checked.
				if (scanner.readNext() == '-' && scanner.readNext() == '-')
				{
					scanner.skipUntil("-->");
					resumeAfterTag();
					return;
				}
				continue;
				
					
			}
			
			if (ch == '>')
			{
				pushElement(tagName.toString());
				enterContent();
				return;
			}

			// A '/' before any name is a closing tag such as </a>, which only pops. After a name,
			// as in <a/>, the element is pushed and popped at once.
			if (ch == '/')
			{
				scanner.skipPast('>');
				if (tagName.length() > 0)
					pushElement(tagName.toString());
				popElement();
				return;
			}

			// A quote inside the tag name is rejected.
			if (ch == '"')
				throw new Exception("<<Malformed Xml>>");

			if (!whitespace)
				tagName.append((char) ch);

		} while (true);
	
			
	StringBuffer buf = new StringBuffer();
		
		
		// Reads the attributes: <item id="5" name='x'> yields the tokens id, =, 5, name, =, x.
		while((ch = scanner.read()) != -1)
		{

			if (ch == '>')
			{

				pushElement(tagName.toString());
				if (!attributes.isEmpty())
					assignAttributes();
				enterContent();
				return;
			}

			if(ch == '/')
			{

				if (buf.length() > 0)
					attributes.add(buf.toString());
				scanner.skipPast('>');
				pushElement(tagName.toString());
				if (!attributes.isEmpty())
					assignAttributes();
				popElement();
				return;
			}
			
			if(ch == '"' || ch == '\'')
			{

				// Quoted values are read whole by the scanner and added as one token, so spaces
				// and '=' inside them are kept.
				attributes.add(scanner.readQuoted());
				continue;
			}
			
			if(ch == '=')
			{
				if (buf.length() > 0)
				{
					attributes.add(buf.toString());
					buf.delete(0, buf.length());
				}
				attributes.add("=");
				continue;
			}

			
			// Whitespace ends the bare token being collected, as '=' does above.
			if(Character.isWhitespace((char)ch))
			{
				if (buf.length() > 0)
				{
					attributes.add(buf.toString());
					buf.delete(0, buf.length());
				}
				continue;
			}
			
		buf.append((char) ch);
		
		}
	}

	

	private final void readText() throws Exception
	{

		int textStarted = 0;
		StringBuffer buff = new StringBuffer();

		int ch;

		while( (ch = scanner.read()) != -1)
		{

			if (ch == '<')
			{
				// Text is trimmed and dropped when empty, so indentation between tags adds no
				// children.
				String text = buff.toString().trim();
				if (text.length() > 0)
					addText(text);

				enterTag();
				return;
			}

			if (ch == '&')
			{

				String entity = scanner.readUntil(';');
				// An entity the scanner cannot resolve comes back as (char) -1 and is kept
				// literally as '&', the name and ';'.
				char resolved = scanner.resolveEntity(entity);

				if (resolved != (char) -1)
					buff.append(resolved);
				else
				{
					buff.append((char) ch);
					buff.append(entity);
					buff.append(';');
				}

				continue;
			}

			// Skips whitespace before the first text character; after that, textStarted stays 1.
			if (Character.isWhitespace((char) ch) && textStarted == 0)
				continue;

			textStarted = 1;
			buff.append((char) ch);
		}

	}
}
