package MITI.code.parser.python;

import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeLiteralPart;
import MITI.code.astree.NodeOperation;
import MITI.code.astree.NodeOperator;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Turns the parse tree of a Python script into its syntax tree (MITI.code.astree): the script is
 * a SUITE of its statements; a function or class definition a FUNCTION_DEF or CLASS_DEF with
 * its NodeCompound (decorators as options); "x.m(a)" a member call (NodeOperator.MEMBER),
 * "x[i]" a call of x.__getitem__, a keyword argument a NodeOperator.KEYWORD, "*args" a
 * NodeOperator.UNPACK; list, tuple, set and dict literals operators of those names; a
 * comprehension a FOR statement; an f-string a literal made of parts.
 */
public class Python3VisitorImpl extends Python3ParserBaseVisitor<Node>
{
	@Override
	public Node visit(ParseTree tree)
	{
		Node node = super.visit(tree);
		if (node != null && node.getLine() == 0 && tree instanceof ParserRuleContext)
		{
			Token start = ((ParserRuleContext) tree).getStart();
			node.setPosition(start.getLine(), start.getCharPositionInLine());
		}
		return node;
	}

	@Override
	public Node visitFile_input(Python3Parser.File_inputContext ctx)
	{
		NodeStatement script = suite();
		for (Python3Parser.StmtContext stmt : ctx.stmt())
		{
			script.addChild(visit(stmt));
		}
		return script;
	}

	@Override
	public Node visitSimple_stmts(Python3Parser.Simple_stmtsContext ctx)
	{
		if (ctx.simple_stmt().size() == 1)
		{
			return visit(ctx.simple_stmt(0));
		}
		NodeStatement suite = suite();
		for (Python3Parser.Simple_stmtContext stmt : ctx.simple_stmt())
		{
			suite.addChild(visit(stmt));
		}
		return suite;
	}

	@Override
	public Node visitSimple_stmt(Python3Parser.Simple_stmtContext ctx)
	{
		if (ctx.expr_stmt() != null || ctx.import_stmt() != null)
		{
			return visitChildren(ctx);
		}
		if (ctx.RETURN() != null)
		{
			NodeStatement statement = new NodeStatement(NodeStatementTypes.RETURN, null, null);
			statement.addChild(ctx.testlist() != null ? visit(ctx.testlist()) : null);
			return statement;
		}
		// pass, break, raise, global, del, assert: nothing the lineage depends on
		return suite();
	}

	@Override
	public Node visitExpr_stmt(Python3Parser.Expr_stmtContext ctx)
	{
		List<ParserRuleContext> parts = new ArrayList<>();
		for (ParseTree child : ctx.children)
		{
			if (child instanceof Python3Parser.TestlistContext || child instanceof Python3Parser.Yield_exprContext)
			{
				parts.add((ParserRuleContext) child);
			}
		}
		if (ctx.AUG_ASSIGN() != null)
		{
			// x += y: x = x + y
			String operator = ctx.AUG_ASSIGN().getText();
			NodeOperator value = new NodeOperator(operator.substring(0, operator.length() - 1), null);
			value.addChild(visit(parts.get(0)));
			value.addChild(visit(parts.get(1)));
			return assign(ctx.testlist(0), value);
		}
		if (ctx.ASSIGN().isEmpty())
		{
			// an annotation alone declares nothing
			return (ctx.COLON() != null) ? suite() : visit(parts.get(0));
		}
		// a = b = value: the targets from the right
		Node value = visit(parts.get(parts.size() - 1));
		for (int i = parts.size() - 2; i >= 0; i--)
		{
			value = assign((Python3Parser.TestlistContext) parts.get(i), value);
		}
		return value;
	}

	/**
	 * @return the assignment of a value to the names of a target: a name, a field
	 *         ("self.name"), or several names, the first taking the value and the others the
	 *         first's; any other target takes nothing, the value is only evaluated.
	 */
	private Node assign(Python3Parser.TestlistContext target, Node value)
	{
		List<String> names = new ArrayList<>();
		for (Python3Parser.Star_testContext item : target.star_test())
		{
			String name = targetName(item.getText());
			if (name == null)
			{
				NodeStatement suite = suite();
				suite.addChild(value);
				return suite;
			}
			names.add(name);
		}
		if (names.size() == 1)
		{
			return assignment(names.get(0), value);
		}
		NodeStatement suite = suite();
		suite.addChild(assignment(names.get(0), value));
		for (String name : names.subList(1, names.size()))
		{
			suite.addChild(assignment(name, new NodeOperation(names.get(0), false)));
		}
		return suite;
	}

	/**
	 * @return the name of a target ("a", "self.a", "*a"), null for another target.
	 */
	private static String targetName(String text)
	{
		String name = text.startsWith("*") ? text.substring(1) : text; //$NON-NLS-1$
		name = name.startsWith("(") && name.endsWith(")") ? name.substring(1, name.length() - 1) : name; //$NON-NLS-1$ //$NON-NLS-2$
		return name.matches("[\\p{L}_][\\p{L}\\p{N}_]*(\\.[\\p{L}_][\\p{L}\\p{N}_]*)*") ? name : null; //$NON-NLS-1$
	}

	@Override
	public Node visitImport_stmt(Python3Parser.Import_stmtContext ctx)
	{
		NodeStatement suite = suite();
		if (ctx.FROM() == null)
		{
			for (Python3Parser.Dotted_as_nameContext name : ctx.dotted_as_name())
			{
				String module = name.dotted_name().getText();
				if (name.NAME() != null)
				{
					suite.addChild(importStatement(name.NAME().getText(), module, null));
				}
				else
				{
					// import a.b binds a, whose members lead to a.b
					String first = name.dotted_name().NAME(0).getText();
					suite.addChild(importStatement(first, first, null));
				}
			}
		}
		else
		{
			// a relative module is looked for beside the script
			String module = (ctx.dotted_name() != null) ? ctx.dotted_name().getText() : ""; //$NON-NLS-1$
			if (ctx.STAR() != null)
			{
				suite.addChild(importStatement("*", module, "*")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				for (Python3Parser.Import_as_nameContext name : ctx.import_as_names().import_as_name())
				{
					String member = name.NAME(0).getText();
					suite.addChild(importStatement(name.AS() != null ? name.NAME(1).getText() : member, module, member));
				}
			}
		}
		return (suite.getChildCount() == 1) ? suite.getChild(0) : suite;
	}

	private static NodeStatement importStatement(String name, String module, String member)
	{
		return new NodeStatement(NodeStatementTypes.IMPORT, name, (member != null) ? Arrays.asList(module, member) : Collections.singletonList(module));
	}

	@Override
	public Node visitIf_stmt(Python3Parser.If_stmtContext ctx)
	{
		// if / elif / else: nested conditions
		Node otherwise = (ctx.ELSE() != null) ? block(ctx.block(ctx.block().size() - 1)) : null;
		for (int i = ctx.test().size() - 1; i >= 0; i--)
		{
			NodeStatement statement = new NodeStatement(NodeStatementTypes.IF, null, null);
			statement.addChild(visit(ctx.test(i)));
			statement.addChild(block(ctx.block(i)));
			statement.addChild(otherwise);
			otherwise = statement;
		}
		return otherwise;
	}

	@Override
	public Node visitWhile_stmt(Python3Parser.While_stmtContext ctx)
	{
		NodeStatement statement = new NodeStatement(NodeStatementTypes.IF, null, null);
		statement.addChild(visit(ctx.test()));
		for (Python3Parser.BlockContext block : ctx.block())
		{
			statement.addChild(block(block));
		}
		return statement;
	}

	@Override
	public Node visitFor_stmt(Python3Parser.For_stmtContext ctx)
	{
		Node loop = loop(ctx.exprlist(), visit(ctx.testlist()), block(ctx.block(0)));
		if (ctx.ELSE() == null)
		{
			return loop;
		}
		NodeStatement suite = suite();
		suite.addChild(loop);
		suite.addChild(block(ctx.block(1)));
		return suite;
	}

	/**
	 * @return a FOR statement binding the names of the targets.
	 */
	private static NodeStatement loop(Python3Parser.ExprlistContext targets, Node iterable, Node body)
	{
		List<String> names = new ArrayList<>();
		for (Python3Parser.Star_exprContext target : targets.star_expr())
		{
			names.add(target.expr().getText().replaceAll("[()]", "")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		NodeStatement loop = new NodeStatement(NodeStatementTypes.FOR, String.join(",", names), null); //$NON-NLS-1$
		loop.addChild(iterable);
		loop.addChild(body);
		return loop;
	}

	@Override
	public Node visitTry_stmt(Python3Parser.Try_stmtContext ctx)
	{
		NodeStatement statement = new NodeStatement(NodeStatementTypes.TRY, null, null);
		for (Python3Parser.BlockContext block : ctx.block())
		{
			statement.addChild(block(block));
		}
		return statement;
	}

	@Override
	public Node visitWith_stmt(Python3Parser.With_stmtContext ctx)
	{
		NodeStatement suite = suite();
		for (Python3Parser.With_itemContext item : ctx.with_item())
		{
			Node value = visit(item.test());
			String name = (item.expr() != null) ? targetName(item.expr().getText()) : null;
			suite.addChild((name != null) ? assignment(name, value) : value);
		}
		suite.addChild(block(ctx.block()));
		return suite;
	}

	@Override
	public Node visitDecorated(Python3Parser.DecoratedContext ctx)
	{
		Node definition = visit(ctx.funcdef() != null ? ctx.funcdef() : ctx.classdef());
		NodeCompound compound = (NodeCompound) definition.getChild(0);
		for (Python3Parser.DecoratorContext decorator : ctx.decorator())
		{
			compound.addOption(visit(decorator.test()));
		}
		return definition;
	}

	@Override
	public Node visitFuncdef(Python3Parser.FuncdefContext ctx)
	{
		String name = ctx.NAME().getText();
		NodeCompound compound = new NodeCompound(name);
		List<String> names = new ArrayList<>();
		if (ctx.parameters() != null)
		{
			for (Python3Parser.ParameterContext parameter : ctx.parameters().parameter())
			{
				if (parameter.NAME() == null)
				{
					continue;
				}
				String parameterName = parameter.NAME().getText();
				names.add(parameterName);
				compound.addParameter(parameter.ASSIGN() != null ? assignment(parameterName, visit(parameter.test(parameter.test().size() - 1)))
						: new NodeOperation(parameterName, false));
			}
		}
		addStatements(compound, ctx.block());
		NodeStatement definition = new NodeStatement(NodeStatementTypes.FUNCTION_DEF, name, names);
		definition.addChild(compound);
		return definition;
	}

	@Override
	public Node visitClassdef(Python3Parser.ClassdefContext ctx)
	{
		NodeCompound compound = new NodeCompound(ctx.NAME().getText());
		if (ctx.arglist() != null)
		{
			for (Python3Parser.ArgumentContext base : ctx.arglist().argument())
			{
				compound.addParameter(visit(base));
			}
		}
		addStatements(compound, ctx.block());
		NodeStatement definition = new NodeStatement(NodeStatementTypes.CLASS_DEF, ctx.NAME().getText(), null);
		definition.addChild(compound);
		return definition;
	}

	/**
	 * @return the statements of a block, as a SUITE.
	 */
	private Node block(Python3Parser.BlockContext ctx)
	{
		NodeStatement suite = suite();
		addStatements(suite, ctx);
		return suite;
	}

	private void addStatements(Node parent, Python3Parser.BlockContext ctx)
	{
		if (ctx.simple_stmts() != null)
		{
			parent.addChild(visit(ctx.simple_stmts()));
		}
		for (Python3Parser.StmtContext stmt : ctx.stmt())
		{
			parent.addChild(visit(stmt));
		}
	}

	@Override
	public Node visitTest(Python3Parser.TestContext ctx)
	{
		if (ctx.LAMBDA() != null)
		{
			List<String> names = new ArrayList<>();
			if (ctx.lambda_parameters() != null)
			{
				for (Python3Parser.Lambda_parameterContext parameter : ctx.lambda_parameters().lambda_parameter())
				{
					names.add(parameter.NAME().getText());
				}
			}
			// an anonymous function: its body, the compound's child
			NodeCompound body = new NodeCompound("lambda"); //$NON-NLS-1$
			body.addChild(visit(ctx.test()));
			NodeStatement function = new NodeStatement(NodeStatementTypes.FUNCTION_DEF, null, names);
			function.addChild(body);
			return function;
		}
		if (ctx.IF() == null)
		{
			return visit(ctx.expr(0));
		}
		// value if condition else other
		NodeStatement statement = new NodeStatement(NodeStatementTypes.IF, null, null);
		statement.addChild(visit(ctx.expr(1)));
		statement.addChild(visit(ctx.expr(0)));
		statement.addChild(visit(ctx.test()));
		return statement;
	}

	@Override
	public Node visitAtomExpr(Python3Parser.AtomExprContext ctx)
	{
		Node current = visit(ctx.atom());
		List<Python3Parser.TrailerContext> trailers = ctx.trailer();
		for (int i = 0; i < trailers.size(); i++)
		{
			Python3Parser.TrailerContext trailer = trailers.get(i);
			if (trailer.NAME() != null)
			{
				// owner.name, or owner.name(arguments)
				boolean call = i + 1 < trailers.size() && trailers.get(i + 1).OPEN_PAREN() != null;
				NodeOperation member = new NodeOperation(trailer.NAME().getText(), call);
				if (call)
				{
					addArguments(member, trailers.get(++i).arglist());
				}
				current = member(current, member);
			}
			else if (trailer.OPEN_PAREN() != null)
			{
				if (current instanceof NodeOperation && !((NodeOperation) current).isCall() && current.getChildCount() == 0)
				{
					NodeOperation call = new NodeOperation(((NodeOperation) current).getName(), true);
					addArguments(call, trailer.arglist());
					current = call;
				}
				else
				{
					NodeOperation call = new NodeOperation("__call__", true); //$NON-NLS-1$
					addArguments(call, trailer.arglist());
					current = member(current, call);
				}
			}
			else
			{
				NodeOperation item = new NodeOperation("__getitem__", true); //$NON-NLS-1$
				List<Python3Parser.SubscriptContext> subscripts = trailer.subscriptlist().subscript();
				if (subscripts.size() == 1)
				{
					item.addChild(visit(subscripts.get(0)));
				}
				else
				{
					NodeOperator tuple = new NodeOperator("tuple", null); //$NON-NLS-1$
					subscripts.forEach(s -> tuple.addChild(visit(s)));
					item.addChild(tuple);
				}
				current = member(current, item);
			}
			current.setPosition(trailer.getStart().getLine(), trailer.getStart().getCharPositionInLine());
		}
		return current;
	}

	private static NodeOperator member(Node owner, NodeOperation member)
	{
		NodeOperator node = new NodeOperator(NodeOperator.MEMBER, owner);
		node.addChild(member);
		return node;
	}

	private void addArguments(NodeOperation call, Python3Parser.ArglistContext arguments)
	{
		if (arguments != null)
		{
			for (Python3Parser.ArgumentContext argument : arguments.argument())
			{
				call.addChild(visit(argument));
			}
		}
	}

	@Override
	public Node visitArgument(Python3Parser.ArgumentContext ctx)
	{
		if (ctx.NAME() != null)
		{
			NodeOperator keyword = new NodeOperator(NodeOperator.KEYWORD, null);
			keyword.addChild(new NodeOperation(ctx.NAME().getText(), false));
			keyword.addChild(visit(ctx.test()));
			return keyword;
		}
		if (ctx.STAR() != null || ctx.POWER() != null)
		{
			NodeOperator unpack = new NodeOperator(NodeOperator.UNPACK, null);
			unpack.addChild(visit(ctx.test()));
			return unpack;
		}
		return (ctx.comp_for() != null) ? comprehension(visit(ctx.test()), ctx.comp_for()) : visit(ctx.test());
	}

	@Override
	public Node visitSubscript(Python3Parser.SubscriptContext ctx)
	{
		if (ctx.COLON().isEmpty())
		{
			return visit(ctx.test(0));
		}
		NodeOperator slice = new NodeOperator("slice", null); //$NON-NLS-1$
		ctx.test().forEach(t -> slice.addChild(visit(t)));
		return slice;
	}

	@Override
	public Node visitPowerExpr(Python3Parser.PowerExprContext ctx)
	{
		return operator("**", visit(ctx.expr(0)), visit(ctx.expr(1))); //$NON-NLS-1$
	}

	@Override
	public Node visitBinaryExpr(Python3Parser.BinaryExprContext ctx)
	{
		return operator(ctx.op.getText(), visit(ctx.expr(0)), visit(ctx.expr(1)));
	}

	@Override
	public Node visitCompareExpr(Python3Parser.CompareExprContext ctx)
	{
		String operator = ctx.comp_op().getChildCount() > 1 ? ctx.comp_op().getChild(0).getText() + " " + ctx.comp_op().getChild(1).getText() //$NON-NLS-1$
				: ctx.comp_op().getText();
		return operator(operator, visit(ctx.expr(0)), visit(ctx.expr(1)));
	}

	@Override
	public Node visitUnaryExpr(Python3Parser.UnaryExprContext ctx)
	{
		NodeOperator operator = new NodeOperator(ctx.op.getText(), null);
		operator.addChild(visit(ctx.expr()));
		return operator;
	}

	@Override
	public Node visitNotExpr(Python3Parser.NotExprContext ctx)
	{
		NodeOperator operator = new NodeOperator("not", null); //$NON-NLS-1$
		operator.addChild(visit(ctx.expr()));
		return operator;
	}

	@Override
	public Node visitNamedExpr(Python3Parser.NamedExprContext ctx)
	{
		return assignment(ctx.NAME().getText(), visit(ctx.expr()));
	}

	private static NodeOperator operator(String operator, Node left, Node right)
	{
		NodeOperator node = new NodeOperator(operator, null);
		node.addChild(left);
		node.addChild(right);
		return node;
	}

	@Override
	public Node visitAtom(Python3Parser.AtomContext ctx)
	{
		if (ctx.NAME() != null)
		{
			return new NodeOperation(ctx.NAME().getText(), false);
		}
		if (ctx.NUMBER() != null)
		{
			return new NodeLiteral(ExecutionAtomType.NUMBER, ctx.NUMBER().getText().replace("_", "")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (!ctx.STRING().isEmpty())
		{
			return strings(ctx.STRING());
		}
		if (ctx.NONE() != null)
		{
			return new NodeLiteral(ExecutionAtomType.NULL, null);
		}
		if (ctx.TRUE() != null || ctx.FALSE() != null)
		{
			return new NodeLiteral(ExecutionAtomType.LOGICAL, ctx.getText());
		}
		if (ctx.ELLIPSIS() != null)
		{
			return new NodeOperation("Ellipsis", false); //$NON-NLS-1$
		}
		if (ctx.yield_expr() != null)
		{
			return visit(ctx.yield_expr());
		}
		if (ctx.OPEN_BRACE() != null)
		{
			return (ctx.dictorsetmaker() != null) ? visit(ctx.dictorsetmaker()) : new NodeOperator("dict", null); //$NON-NLS-1$
		}
		String kind = (ctx.OPEN_BRACK() != null) ? "list" : "tuple"; //$NON-NLS-1$ //$NON-NLS-2$
		Python3Parser.Testlist_compContext items = ctx.testlist_comp();
		if (items == null)
		{
			return new NodeOperator(kind, null);
		}
		if (items.comp_for() != null)
		{
			return comprehension(visit(items.star_test(0)), items.comp_for());
		}
		if ("tuple".equals(kind) && items.star_test().size() == 1 && items.COMMA().isEmpty()) //$NON-NLS-1$
		{
			// a parenthesized expression
			return visit(items.star_test(0));
		}
		NodeOperator collection = new NodeOperator(kind, null);
		items.star_test().forEach(item -> collection.addChild(visit(item)));
		return collection;
	}

	@Override
	public Node visitDictorsetmaker(Python3Parser.DictorsetmakerContext ctx)
	{
		boolean dict = !ctx.dict_item().isEmpty();
		if (ctx.comp_for() != null)
		{
			return comprehension(visit(dict ? ctx.dict_item(0) : ctx.star_test(0)), ctx.comp_for());
		}
		NodeOperator collection = new NodeOperator(dict ? "dict" : "set", null); //$NON-NLS-1$ //$NON-NLS-2$
		(dict ? ctx.dict_item() : ctx.star_test()).forEach(item -> collection.addChild(visit(item)));
		return collection;
	}

	@Override
	public Node visitDict_item(Python3Parser.Dict_itemContext ctx)
	{
		if (ctx.POWER() != null)
		{
			NodeOperator unpack = new NodeOperator(NodeOperator.UNPACK, null);
			unpack.addChild(visit(ctx.expr()));
			return unpack;
		}
		return operator(":", visit(ctx.test(0)), visit(ctx.test(1))); //$NON-NLS-1$
	}

	@Override
	public Node visitStar_test(Python3Parser.Star_testContext ctx)
	{
		if (ctx.STAR() == null)
		{
			return visit(ctx.test());
		}
		NodeOperator unpack = new NodeOperator(NodeOperator.UNPACK, null);
		unpack.addChild(visit(ctx.expr()));
		return unpack;
	}

	@Override
	public Node visitTestlist(Python3Parser.TestlistContext ctx)
	{
		if (ctx.star_test().size() == 1 && ctx.COMMA().isEmpty())
		{
			return visit(ctx.star_test(0));
		}
		NodeOperator tuple = new NodeOperator("tuple", null); //$NON-NLS-1$
		ctx.star_test().forEach(item -> tuple.addChild(visit(item)));
		return tuple;
	}

	@Override
	public Node visitYield_expr(Python3Parser.Yield_exprContext ctx)
	{
		ParserRuleContext value = (ctx.test() != null) ? ctx.test() : ctx.testlist();
		return (value != null) ? visit(value) : new NodeLiteral(ExecutionAtomType.NULL, null);
	}

	/**
	 * @return the values of an element for each value of the loops of a comprehension (the
	 *         conditions are not evaluated: all the values are kept).
	 */
	private Node comprehension(Node element, Python3Parser.Comp_forContext ctx)
	{
		Node body = element;
		Python3Parser.Comp_iterContext iter = ctx.comp_iter();
		while (iter != null && iter.comp_for() == null)
		{
			iter = iter.comp_iter();
		}
		if (iter != null)
		{
			body = comprehension(element, iter.comp_for());
		}
		return loop(ctx.exprlist(), visit(ctx.expr()), body);
	}

	private static NodeStatement assignment(String name, Node value)
	{
		NodeStatement statement = new NodeStatement(NodeStatementTypes.ASSIGNMENT, name, null);
		statement.addChild(value);
		return statement;
	}

	private static NodeStatement suite()
	{
		return new NodeStatement(NodeStatementTypes.SUITE, null, null);
	}

	// ------------------------------------------------------------------ strings

	/**
	 * @return the literal of adjacent strings: one text, or the parts of an f-string.
	 */
	private Node strings(List<TerminalNode> tokens)
	{
		List<Node> parts = new ArrayList<>();
		StringBuilder text = new StringBuilder();
		boolean interpolated = false;
		for (TerminalNode token : tokens)
		{
			String s = token.getText();
			int quote = 0;
			while (s.charAt(quote) != '\'' && s.charAt(quote) != '"')
			{
				quote++;
			}
			String prefix = s.substring(0, quote).toLowerCase(Locale.ROOT);
			int length = s.startsWith("'''", quote) || s.startsWith("\"\"\"", quote) ? 3 : 1; //$NON-NLS-1$ //$NON-NLS-2$
			String body = s.substring(quote + length, s.length() - length);
			if (prefix.contains("f")) //$NON-NLS-1$
			{
				interpolated = true;
				fString(body, prefix.contains("r"), parts, text, token.getSymbol()); //$NON-NLS-1$
			}
			else
			{
				text.append(prefix.contains("r") ? body : unescape(body)); //$NON-NLS-1$
			}
		}
		if (!interpolated)
		{
			return new NodeLiteral(ExecutionAtomType.STRING, text.toString());
		}
		if (text.length() > 0)
		{
			parts.add(new NodeLiteralPart(text.toString()));
		}
		NodeLiteral literal = new NodeLiteral(ExecutionAtomType.STRING, null);
		parts.forEach(literal::addChild);
		return literal;
	}

	/**
	 * Splits the body of an f-string into text parts and expressions ("{{" and "}}" are braces;
	 * a conversion or a format spec after the expression is left out).
	 */
	private void fString(String body, boolean raw, List<Node> parts, StringBuilder text, Token token)
	{
		int i = 0;
		while (i < body.length())
		{
			char c = body.charAt(i);
			if ((c == '{' || c == '}') && i + 1 < body.length() && body.charAt(i + 1) == c)
			{
				text.append(c);
				i += 2;
				continue;
			}
			if (c != '{')
			{
				int next = i;
				while (next < body.length() && body.charAt(next) != '{' && body.charAt(next) != '}')
				{
					next++;
				}
				String chunk = body.substring(i, Math.max(next, i + 1));
				text.append(raw ? chunk : unescape(chunk));
				i = Math.max(next, i + 1);
				continue;
			}
			int depth = 0;
			int end = i + 1;
			int expressionEnd = -1;
			char quote = 0;
			for (; end < body.length(); end++)
			{
				char d = body.charAt(end);
				if (quote != 0)
				{
					quote = (d == quote) ? 0 : quote;
				}
				else if (d == '\'' || d == '"')
				{
					quote = d;
				}
				else if (d == '(' || d == '[' || d == '{')
				{
					depth++;
				}
				else if ((d == ')' || d == ']' || d == '}') && depth > 0)
				{
					depth--;
				}
				else if (d == '}')
				{
					break;
				}
				else if ((d == '!' || d == ':') && depth == 0 && expressionEnd < 0 && !(d == '!' && end + 1 < body.length() && body.charAt(end + 1) == '='))
				{
					expressionEnd = end;
				}
			}
			String expression = body.substring(i + 1, expressionEnd >= 0 ? expressionEnd : Math.min(end, body.length())).trim();
			if (text.length() > 0)
			{
				parts.add(new NodeLiteralPart(text.toString()));
				text.setLength(0);
			}
			parts.add(expression(expression.endsWith("=") ? expression.substring(0, expression.length() - 1) : expression, token)); //$NON-NLS-1$
			i = end + 1;
		}
	}

	/**
	 * @return the syntax tree of an expression embedded in an f-string.
	 */
	private Node expression(String text, Token token)
	{
		Python3Parser parser = new Python3Parser(new CommonTokenStream(new Python3Lexer(CharStreams.fromString(text))));
		parser.removeErrorListeners();
		Node node = new Python3VisitorImpl().visit(parser.testlist());
		node.setPosition(token.getLine(), token.getCharPositionInLine());
		return node;
	}

	/**
	 * @return the text of a string body with its escapes resolved.
	 */
	private static String unescape(String s)
	{
		if (s.indexOf('\\') < 0)
		{
			return s;
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c != '\\' || i + 1 >= s.length())
			{
				text.append(c);
				continue;
			}
			char e = s.charAt(++i);
			switch (e)
			{
				case 'n':
					text.append('\n');
					break;
				case 't':
					text.append('\t');
					break;
				case 'r':
					text.append('\r');
					break;
				case '\n':
					break;
				case 'a':
					text.append((char) 7);
					break;
				case 'b':
					text.append('\b');
					break;
				case 'f':
					text.append('\f');
					break;
				case 'v':
					text.append((char) 11);
					break;
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
					int octal = i;
					while (octal + 1 < s.length() && octal < i + 2 && s.charAt(octal + 1) >= '0' && s.charAt(octal + 1) <= '7')
					{
						octal++;
					}
					text.append((char) Integer.parseInt(s.substring(i, octal + 1), 8));
					i = octal;
					break;
				case 'N':
					int close = s.indexOf('}', i);
					if (i + 1 < s.length() && s.charAt(i + 1) == '{' && close > 0)
					{
						try
						{
							text.appendCodePoint(Character.codePointOf(s.substring(i + 2, close)));
							i = close;
							break;
						}
						catch (IllegalArgumentException unknown)
						{
							// an unknown name stays as written
						}
					}
					text.append('\\').append(e);
					break;
				case 'x':
				case 'u':
				case 'U':
					int digits = (e == 'x') ? 2 : (e == 'u') ? 4 : 8;
					if (i + digits < s.length() && s.substring(i + 1, i + 1 + digits).matches("[0-9a-fA-F]+") //$NON-NLS-1$
							&& Long.parseLong(s.substring(i + 1, i + 1 + digits), 16) <= Character.MAX_CODE_POINT)
					{
						text.appendCodePoint(Integer.parseInt(s.substring(i + 1, i + 1 + digits), 16));
						i += digits;
						break;
					}
					text.append('\\').append(e);
					break;
				case '\\':
				case '\'':
				case '"':
					text.append(e);
					break;
				default:
					text.append('\\').append(e);
			}
		}
		return text.toString();
	}
}
