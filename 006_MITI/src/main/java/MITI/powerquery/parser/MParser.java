package MITI.powerquery.parser;

import MITI.MIRException;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.astree.Node;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeOperation;
import MITI.code.astree.NodeOperator;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Parser of Power Query (M) expressions into the syntax tree an execution tree analyzer
 * evaluates. It reads the expressions of queries and partitions: let ... in, each, functions
 * "(x) =&gt; ...", if, try, error, records (and field access "[Field]", "x[Field]"), lists (and item
 * access "x{...}"), calls, type expressions, literals and the operators. The tree it gives:
 * <ul>
 * <li>a name or a call of a function: NodeOperation (names may be dotted, Sql.Database, or quoted,
 * #"Changed Type");</li>
 * <li>a literal: NodeLiteral;</li>
 * <li>an operator: NodeOperator: "[]" for a record or a field access (each field a name or a
 * "=" of a name and a value), "{}" for a list or an item access, "type" for a type (of "type
 * table [...]": the name table and the record of its columns), "()" for the call of a value
 * other than a name, and the unary and binary operators;</li>
 * <li>let ... in: a BLOCK of ASSIGNMENTs then the expression; each and functions: FUNCTION_DEF
 * ("_" is the parameter of each); if: IF; try: TRY.</li>
 * </ul>
 * A metadata record ("x meta [...]") and a type assertion ("x as text") do not change the value
 * of x: they are dropped.
 */
public class MParser
{
	private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("and", "as", "each", "else", "error", "false", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		"if", "in", "is", "let", "meta", "not", "null", "or", "otherwise", "then", "true", "try", "type", "catch")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
	private static final String[] SYMBOLS = { "...", "..", "=>", "<=", ">=", "<>", "??", "=", "<", ">", "+", "-", "*", "/", "&", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$
		"(", ")", "[", "]", "{", "}", ",", ";", "?", "!", "@" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$

	private enum Kind
	{
		NAME, QUOTED_NAME, STRING, NUMBER, SYMBOL, END
	}

	private static class Token
	{
		final Kind kind;
		final String text;
		final int position;

		Token(Kind kind, String text, int position)
		{
			this.kind = kind;
			this.text = text;
			this.position = position;
		}
	}

	private final String text;
	private final List<Token> tokens = new ArrayList<>();
	private int current;

	private MParser(String text) throws MIRException
	{
		this.text = text;
		tokenize();
	}

	/**
	 * @return the syntax tree of an M expression.
	 * @throws MIRException when the text is not an expression this parser reads.
	 */
	public static Node parse(String expression) throws MIRException
	{
		MParser parser = new MParser(expression);
		Node node = parser.expression();
		if (parser.peek().kind != Kind.END && !parser.isSymbol(";")) //$NON-NLS-1$
		{
			throw parser.error("end of expression"); //$NON-NLS-1$
		}
		return node;
	}

	// -----------------------------------------------------------------------------------------
	// lexer
	// -----------------------------------------------------------------------------------------

	private void tokenize() throws MIRException
	{
		int i = 0;
		int n = text.length();
		while (i < n)
		{
			char c = text.charAt(i);
			if (Character.isWhitespace(c) || c == '\uFEFF')
			{
				i++;
			}
			else if (text.startsWith("//", i)) //$NON-NLS-1$
			{
				int end = text.indexOf('\n', i);
				i = (end < 0) ? n : end;
			}
			else if (text.startsWith("/*", i)) //$NON-NLS-1$
			{
				int end = text.indexOf("*/", i + 2); //$NON-NLS-1$
				i = (end < 0) ? n : end + 2;
			}
			else if (c == '"' || text.startsWith("#\"", i)) //$NON-NLS-1$
			{
				boolean name = c == '#';
				int start = i;
				StringBuilder value = new StringBuilder();
				i += name ? 2 : 1;
				while (true)
				{
					if (i >= n)
					{
						current = tokens.size();
						tokens.add(new Token(Kind.END, "", start)); //$NON-NLS-1$
						throw error("closing quote"); //$NON-NLS-1$
					}
					if (text.charAt(i) == '"')
					{
						if (i + 1 < n && text.charAt(i + 1) == '"')
						{
							value.append('"');
							i += 2;
							continue;
						}
						i++;
						break;
					}
					value.append(text.charAt(i++));
				}
				tokens.add(new Token(name ? Kind.QUOTED_NAME : Kind.STRING, value.toString(), start));
			}
			else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(text.charAt(i + 1))))
			{
				int start = i;
				if (text.startsWith("0x", i) || text.startsWith("0X", i)) //$NON-NLS-1$ //$NON-NLS-2$
				{
					i += 2;
					while (i < n && Character.digit(text.charAt(i), 16) >= 0)
					{
						i++;
					}
				}
				else
				{
					while (i < n && Character.isDigit(text.charAt(i)))
					{
						i++;
					}
					if (i + 1 < n && text.charAt(i) == '.' && Character.isDigit(text.charAt(i + 1)))
					{
						i++;
						while (i < n && Character.isDigit(text.charAt(i)))
						{
							i++;
						}
					}
					if (i < n && (text.charAt(i) == 'e' || text.charAt(i) == 'E'))
					{
						int e = i + 1;
						if (e < n && (text.charAt(e) == '+' || text.charAt(e) == '-'))
						{
							e++;
						}
						if (e < n && Character.isDigit(text.charAt(e)))
						{
							i = e;
							while (i < n && Character.isDigit(text.charAt(i)))
							{
								i++;
							}
						}
					}
				}
				tokens.add(new Token(Kind.NUMBER, text.substring(start, i), start));
			}
			else if (Character.isLetter(c) || c == '_' || (c == '#' && i + 1 < n && Character.isLetter(text.charAt(i + 1))))
			{
				// a name, dotted parts included (Sql.Database, Table.AddColumn, #table)
				int start = i++;
				while (i < n)
				{
					char d = text.charAt(i);
					if (Character.isLetterOrDigit(d) || d == '_')
					{
						i++;
					}
					else if (d == '.' && i + 1 < n && (Character.isLetter(text.charAt(i + 1)) || text.charAt(i + 1) == '_'))
					{
						i++;
					}
					else
					{
						break;
					}
				}
				tokens.add(new Token(Kind.NAME, text.substring(start, i), start));
			}
			else
			{
				String symbol = null;
				for (String s : SYMBOLS)
				{
					if (text.startsWith(s, i))
					{
						symbol = s;
						break;
					}
				}
				if (symbol == null)
				{
					current = tokens.size();
					tokens.add(new Token(Kind.END, String.valueOf(c), i));
					throw error("a valid character"); //$NON-NLS-1$
				}
				tokens.add(new Token(Kind.SYMBOL, symbol, i));
				i += symbol.length();
			}
		}
		tokens.add(new Token(Kind.END, "", n)); //$NON-NLS-1$
	}

	private Token peek()
	{
		return tokens.get(current);
	}

	private Token peek(int ahead)
	{
		return tokens.get(Math.min(current + ahead, tokens.size() - 1));
	}

	private Token next()
	{
		Token token = tokens.get(current);
		if (token.kind != Kind.END)
		{
			current++;
		}
		return token;
	}

	private boolean isSymbol(String symbol)
	{
		return peek().kind == Kind.SYMBOL && peek().text.equals(symbol);
	}

	private boolean isKeyword(String keyword)
	{
		return peek().kind == Kind.NAME && peek().text.equals(keyword);
	}

	private boolean acceptSymbol(String symbol)
	{
		if (isSymbol(symbol))
		{
			current++;
			return true;
		}
		return false;
	}

	private boolean acceptKeyword(String keyword)
	{
		if (isKeyword(keyword))
		{
			current++;
			return true;
		}
		return false;
	}

	private void expectSymbol(String symbol) throws MIRException
	{
		if (!acceptSymbol(symbol))
		{
			throw error("'" + symbol + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private void expectKeyword(String keyword) throws MIRException
	{
		if (!acceptKeyword(keyword))
		{
			throw error("'" + keyword + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @return the error of an unexpected token, with its line and column.
	 */
	private MIRException error(String expected)
	{
		Token token = peek();
		int line = 1;
		int column = 1;
		for (int i = 0; i < token.position && i < text.length(); i++)
		{
			if (text.charAt(i) == '\n')
			{
				line++;
				column = 1;
			}
			else
			{
				column++;
			}
		}
		return new MIRException("M expression, line " + line + ", column " + column + ": " + expected + " expected, found '" + token.text + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/**
	 * @return the name of a variable or parameter.
	 */
	private String name() throws MIRException
	{
		Token token = peek();
		if (token.kind == Kind.QUOTED_NAME || (token.kind == Kind.NAME && !KEYWORDS.contains(token.text)))
		{
			current++;
			return token.text;
		}
		throw error("a name"); //$NON-NLS-1$
	}

	// -----------------------------------------------------------------------------------------
	// expressions
	// -----------------------------------------------------------------------------------------

	private Node expression() throws MIRException
	{
		if (acceptKeyword("let")) //$NON-NLS-1$
		{
			NodeStatement block = new NodeStatement(NodeStatementTypes.BLOCK, null, null);
			do
			{
				String variable = name();
				expectSymbol("="); //$NON-NLS-1$
				NodeStatement assignment = new NodeStatement(NodeStatementTypes.ASSIGNMENT, variable, null);
				assignment.addChild(expression());
				block.addChild(assignment);
			}
			while (acceptSymbol(",") && !isKeyword("in")); //$NON-NLS-1$ //$NON-NLS-2$
			expectKeyword("in"); //$NON-NLS-1$
			block.addChild(expression());
			return block;
		}
		if (acceptKeyword("each")) //$NON-NLS-1$
		{
			NodeStatement function = new NodeStatement(NodeStatementTypes.FUNCTION_DEF, null, Arrays.asList("_")); //$NON-NLS-1$
			function.addChild(expression());
			return function;
		}
		if (isSymbol("(") && isFunctionAhead()) //$NON-NLS-1$
		{
			return function();
		}
		if (acceptKeyword("if")) //$NON-NLS-1$
		{
			NodeStatement statement = new NodeStatement(NodeStatementTypes.IF, null, null);
			statement.addChild(expression());
			expectKeyword("then"); //$NON-NLS-1$
			statement.addChild(expression());
			expectKeyword("else"); //$NON-NLS-1$
			statement.addChild(expression());
			return statement;
		}
		if (acceptKeyword("try")) //$NON-NLS-1$
		{
			NodeStatement statement = new NodeStatement(NodeStatementTypes.TRY, null, null);
			statement.addChild(expression());
			if (acceptKeyword("otherwise")) //$NON-NLS-1$
			{
				statement.addChild(expression());
			}
			else if (acceptKeyword("catch")) //$NON-NLS-1$
			{
				statement.addChild(expression());
			}
			return statement;
		}
		if (acceptKeyword("error")) //$NON-NLS-1$
		{
			NodeOperator error = new NodeOperator("error", null); //$NON-NLS-1$
			error.addChild(expression());
			return error;
		}
		return binary(0);
	}

	/**
	 * @return true when the parenthesis opens the parameters of a function: it is closed by a
	 *         parenthesis followed by "=&gt;" or by "as" and a type then "=&gt;".
	 */
	private boolean isFunctionAhead()
	{
		int depth = 0;
		int i = current;
		for (; i < tokens.size(); i++)
		{
			Token token = tokens.get(i);
			if (token.kind == Kind.END)
			{
				return false;
			}
			if (token.kind == Kind.SYMBOL && token.text.equals("(")) //$NON-NLS-1$
			{
				depth++;
			}
			else if (token.kind == Kind.SYMBOL && token.text.equals(")") && --depth == 0) //$NON-NLS-1$
			{
				break;
			}
		}
		Token after = tokens.get(Math.min(i + 1, tokens.size() - 1));
		if (after.kind == Kind.NAME && after.text.equals("as")) //$NON-NLS-1$
		{
			int j = i + 2;
			while (j < tokens.size() && tokens.get(j).kind == Kind.NAME)
			{
				j++;
			}
			after = tokens.get(Math.min(j, tokens.size() - 1));
		}
		return after.kind == Kind.SYMBOL && after.text.equals("=>"); //$NON-NLS-1$
	}

	/**
	 * (optional a as text, b) as table =&gt; body
	 */
	private Node function() throws MIRException
	{
		expectSymbol("("); //$NON-NLS-1$
		List<String> parameters = new ArrayList<>();
		if (!isSymbol(")")) //$NON-NLS-1$
		{
			do
			{
				acceptKeyword("optional"); //$NON-NLS-1$
				parameters.add(name());
				if (acceptKeyword("as")) //$NON-NLS-1$
				{
					typeName();
				}
			}
			while (acceptSymbol(",")); //$NON-NLS-1$
		}
		expectSymbol(")"); //$NON-NLS-1$
		if (acceptKeyword("as")) //$NON-NLS-1$
		{
			typeName();
		}
		expectSymbol("=>"); //$NON-NLS-1$
		NodeStatement function = new NodeStatement(NodeStatementTypes.FUNCTION_DEF, null, parameters);
		function.addChild(expression());
		return function;
	}

	/**
	 * Skips the primitive type of an "as" (nullable number, say).
	 */
	private void typeName() throws MIRException
	{
		acceptKeyword("nullable"); //$NON-NLS-1$
		if (peek().kind != Kind.NAME)
		{
			throw error("a type"); //$NON-NLS-1$
		}
		next();
	}

	/** The binary operators by precedence, the lowest first. */
	private static final String[][] LEVELS = { { "or" }, { "and" }, { "is", "as" }, { "=", "<>" }, { "<", ">", "<=", ">=" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		{ "+", "-", "&", "??" }, { "*", "/" }, { "meta" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

	private Node binary(int level) throws MIRException
	{
		if (level == LEVELS.length)
		{
			return unary();
		}
		Node left = binary(level + 1);
		while (true)
		{
			String operator = null;
			for (String o : LEVELS[level])
			{
				if ((Character.isLetter(o.charAt(0)) ? isKeyword(o) : isSymbol(o)))
				{
					operator = o;
				}
			}
			if (operator == null)
			{
				return left;
			}
			next();
			if (operator.equals("as")) //$NON-NLS-1$
			{
				typeName();
				continue;
			}
			Node right = binary(level + 1);
			if (operator.equals("meta")) //$NON-NLS-1$
			{
				continue;
			}
			NodeOperator node = new NodeOperator(operator, null);
			node.addChild(left);
			node.addChild(right);
			left = node;
		}
	}

	private Node unary() throws MIRException
	{
		if (isKeyword("nullable") && peek(1).kind == Kind.NAME) //$NON-NLS-1$
		{
			// a nullable primitive type (in a type record, say)
			next();
		}
		for (String operator : new String[] { "+", "-", "not" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		{
			if (operator.equals("not") ? acceptKeyword(operator) : acceptSymbol(operator)) //$NON-NLS-1$
			{
				NodeOperator node = new NodeOperator(operator, null);
				node.addChild(unary());
				return node;
			}
		}
		if (acceptKeyword("type")) //$NON-NLS-1$
		{
			NodeOperator node = new NodeOperator("type", null); //$NON-NLS-1$
			acceptKeyword("nullable"); //$NON-NLS-1$
			if (isKeyword("table") && peek(1).kind == Kind.SYMBOL && peek(1).text.equals("[")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				node.addChild(new NodeOperation(next().text, false));
				expectSymbol("["); //$NON-NLS-1$
				node.addChild(fields(null));
			}
			else
			{
				node.addChild(postfix());
			}
			return node;
		}
		return postfix();
	}

	/**
	 * A primary expression and the accesses and calls that follow it.
	 */
	private Node postfix() throws MIRException
	{
		Node node = primary();
		while (true)
		{
			if (acceptSymbol("{")) //$NON-NLS-1$
			{
				NodeOperator item = new NodeOperator("{}", node); //$NON-NLS-1$
				item.addChild(expression());
				expectSymbol("}"); //$NON-NLS-1$
				acceptSymbol("?"); //$NON-NLS-1$
				node = item;
			}
			else if (acceptSymbol("[")) //$NON-NLS-1$
			{
				node = fields(node);
				acceptSymbol("?"); //$NON-NLS-1$
			}
			else if (acceptSymbol("(")) //$NON-NLS-1$
			{
				Node call;
				if (node instanceof NodeOperation && !((NodeOperation) node).isCall())
				{
					call = new NodeOperation(((NodeOperation) node).getName(), true);
				}
				else
				{
					call = new NodeOperator("()", node); //$NON-NLS-1$
				}
				if (!isSymbol(")")) //$NON-NLS-1$
				{
					do
					{
						call.addChild(expression());
					}
					while (acceptSymbol(",")); //$NON-NLS-1$
				}
				expectSymbol(")"); //$NON-NLS-1$
				node = call;
			}
			else
			{
				return node;
			}
		}
	}

	private Node primary() throws MIRException
	{
		Token token = peek();
		switch (token.kind)
		{
		case STRING:
			next();
			return new NodeLiteral(ExecutionAtomType.STRING, token.text);
		case NUMBER:
			next();
			return new NodeLiteral(ExecutionAtomType.NUMBER, token.text);
		case QUOTED_NAME:
			next();
			return new NodeOperation(token.text, false);
		case NAME:
			if (token.text.equals("true") || token.text.equals("false")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				next();
				return new NodeLiteral(ExecutionAtomType.LOGICAL, token.text);
			}
			if (token.text.equals("null")) //$NON-NLS-1$
			{
				next();
				return new NodeLiteral(ExecutionAtomType.NULL, null);
			}
			if (KEYWORDS.contains(token.text))
			{
				throw error("an expression"); //$NON-NLS-1$
			}
			next();
			return new NodeOperation(token.text, false);
		case SYMBOL:
			if (acceptSymbol("(")) //$NON-NLS-1$
			{
				Node node = expression();
				expectSymbol(")"); //$NON-NLS-1$
				return node;
			}
			if (acceptSymbol("[")) //$NON-NLS-1$
			{
				return fields(null);
			}
			if (acceptSymbol("{")) //$NON-NLS-1$
			{
				NodeOperator list = new NodeOperator("{}", null); //$NON-NLS-1$
				if (!isSymbol("}")) //$NON-NLS-1$
				{
					do
					{
						Node item = expression();
						if (acceptSymbol("..")) //$NON-NLS-1$
						{
							NodeOperator range = new NodeOperator("..", null); //$NON-NLS-1$
							range.addChild(item);
							range.addChild(expression());
							item = range;
						}
						list.addChild(item);
					}
					while (acceptSymbol(",")); //$NON-NLS-1$
				}
				expectSymbol("}"); //$NON-NLS-1$
				return list;
			}
			if (acceptSymbol("@")) //$NON-NLS-1$
			{
				return new NodeOperation(name(), false);
			}
			if (acceptSymbol("...")) //$NON-NLS-1$
			{
				return new NodeOperator("...", null); //$NON-NLS-1$
			}
			break;
		default:
			break;
		}
		throw error("an expression"); //$NON-NLS-1$
	}

	/**
	 * The fields of a record, or the fields a field access selects, after the opening bracket:
	 * each a name, or a name "=" a value; a nested bracket selects the fields of a projection.
	 *
	 * @param owner the value whose fields are accessed, null for a record.
	 */
	private Node fields(Node owner) throws MIRException
	{
		NodeOperator node = new NodeOperator("[]", owner); //$NON-NLS-1$
		if (!isSymbol("]")) //$NON-NLS-1$
		{
			do
			{
				if (acceptSymbol("[")) //$NON-NLS-1$
				{
					node.addChild(fields(null));
					continue;
				}
				NodeOperation field = new NodeOperation(fieldName(), false);
				if (acceptSymbol("=")) //$NON-NLS-1$
				{
					NodeOperator assignment = new NodeOperator("=", null); //$NON-NLS-1$
					assignment.addChild(field);
					assignment.addChild(expression());
					node.addChild(assignment);
				}
				else
				{
					node.addChild(field);
				}
			}
			while (acceptSymbol(",")); //$NON-NLS-1$
		}
		expectSymbol("]"); //$NON-NLS-1$
		return node;
	}

	/**
	 * @return a field name: a quoted name, or the words up to "=", "," or "]" (field names may
	 *         hold spaces and keywords, [Order Date]).
	 */
	private String fieldName() throws MIRException
	{
		if (peek().kind == Kind.QUOTED_NAME)
		{
			return next().text;
		}
		Token first = peek();
		int end = first.position;
		while (peek().kind == Kind.NAME || peek().kind == Kind.NUMBER || (peek().kind == Kind.SYMBOL && !isSymbol("=") && !isSymbol(",") //$NON-NLS-1$ //$NON-NLS-2$
			&& !isSymbol("]") && !isSymbol("[") && !isSymbol("("))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		{
			Token token = next();
			end = token.position + token.text.length();
		}
		if (end == first.position)
		{
			throw error("a field name"); //$NON-NLS-1$
		}
		return text.substring(first.position, end).trim();
	}
}
