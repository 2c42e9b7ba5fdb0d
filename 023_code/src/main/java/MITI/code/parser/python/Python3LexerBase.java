package MITI.code.parser.python;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedList;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.Token;

/**
 * Base of the generated Python lexer: turns the indentation of the lines into INDENT and DEDENT
 * tokens. A line end inside brackets, and the end of a blank or comment line, yields no token;
 * any other line end yields NEWLINE, then INDENT when the next line is indented deeper, or one
 * DEDENT for each level it goes back. The end of the input closes the last line and all levels.
 */
public abstract class Python3LexerBase extends Lexer
{
	/** The tokens waiting to be returned, emitted ahead by a line end. */
	private final LinkedList<Token> pending = new LinkedList<>();
	/** The indentation widths of the open levels, the innermost first. */
	private final Deque<Integer> indents = new ArrayDeque<>();
	/** How many brackets are open. */
	private int opened;
	private Token last;

	protected Python3LexerBase(CharStream input)
	{
		super(input);
	}

	@Override
	public void emit(Token token)
	{
		super.setToken(token);
		pending.add(token);
	}

	@Override
	public Token nextToken()
	{
		if (_input.LA(1) == EOF && !indents.isEmpty())
		{
			// drop the EOF tokens queued so far, close the line and the levels, then end
			pending.removeIf(t -> t.getType() == EOF);
			if (last == null || last.getType() != Python3Lexer.NEWLINE)
			{
				emit(token(Python3Lexer.NEWLINE, "\n")); //$NON-NLS-1$
			}
			while (!indents.isEmpty())
			{
				emit(token(Python3Lexer.DEDENT, "")); //$NON-NLS-1$
				indents.pop();
			}
			emit(token(EOF, "<EOF>")); //$NON-NLS-1$
		}
		Token next = super.nextToken();
		if (next.getChannel() == Token.DEFAULT_CHANNEL)
		{
			last = next;
		}
		return pending.isEmpty() ? next : pending.poll();
	}

	protected boolean atStartOfInput()
	{
		return getCharPositionInLine() == 0 && getLine() == 1;
	}

	protected void openBrace()
	{
		opened++;
	}

	protected void closeBrace()
	{
		opened = Math.max(0, opened - 1);
	}

	/**
	 * Called on the text of a line end and the spaces starting the next line.
	 */
	protected void onNewLine()
	{
		String text = getText();
		String newLine = text.replaceAll("[^\r\n\f]+", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String spaces = text.replaceAll("[\r\n\f]+", ""); //$NON-NLS-1$ //$NON-NLS-2$
		int next = _input.LA(1);
		int nextNext = _input.LA(2);
		boolean blank = next == '\r' || next == '\n' || next == '\f' || next == '#';
		if (opened > 0 || (blank && (nextNext != EOF || next != '#')) || next == EOF && newLine.isEmpty())
		{
			skip();
			return;
		}
		emit(token(Python3Lexer.NEWLINE, newLine));
		if (blank)
		{
			return;
		}
		int indent = width(spaces);
		int previous = indents.isEmpty() ? 0 : indents.peek();
		if (indent > previous)
		{
			indents.push(indent);
			emit(token(Python3Lexer.INDENT, spaces));
		}
		else
		{
			while (!indents.isEmpty() && indents.peek() > indent)
			{
				emit(token(Python3Lexer.DEDENT, "")); //$NON-NLS-1$
				indents.pop();
			}
		}
	}

	/**
	 * @return the width of an indentation, a tab reaching the next multiple of 8.
	 */
	private static int width(String spaces)
	{
		int count = 0;
		for (char c : spaces.toCharArray())
		{
			count = (c == '\t') ? count + 8 - (count % 8) : count + 1;
		}
		return count;
	}

	private Token token(int type, String text)
	{
		int stop = getCharIndex() - 1;
		int start = text.isEmpty() ? stop : stop - text.length() + 1;
		CommonToken token = new CommonToken(_tokenFactorySourcePair, type, DEFAULT_TOKEN_CHANNEL, start, stop);
		token.setText(text);
		token.setLine(getLine());
		return token;
	}
}
