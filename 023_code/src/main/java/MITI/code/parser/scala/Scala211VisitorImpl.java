/*
 * Converts an ANTLR parse tree of Scala source into the analyzer's syntax tree of NodeStatement,
 * NodeCompound, NodeOperator, NodeOperation and NodeLiteral nodes. Control goes top-down from
 * visitCompilationUnit through statements and definitions to expressions, each visit method
 * building its node from the nodes its children return. The overriding visit gives each new node
 * the start position of its rule, unless a deeper node already supplied one. Infix chains are
 * regrouped here by Scala's first-character precedence, and embedded expressions of interpolated
 * strings are parsed again by a fresh parser and visitor. No state is kept between calls, so one
 * instance can visit any number of trees.
 */
package MITI.code.parser.scala;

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

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;

/**
 * Turns the parse tree of a Scala source into its syntax tree (MITI.code.astree): the source is
 * a PACKAGE_DEF of its package, or a SUITE of its statements; objects, classes and traits are
 * CLASS_DEFs, methods FUNCTION_DEFs, each with its NodeCompound; "x.m(a)" is a member call
 * (NodeOperator.MEMBER), a named argument a NodeOperator.KEYWORD, "xs: _*" a
 * NodeOperator.UNPACK; Seq(...), List(...), Array(...) and Set(...) are list operators; a for
 * comprehension is a FOR statement; an interpolated string a literal made of parts, and the
 * column interpolator $"name" (like the symbol 'name) a call of "$".
 */
public class Scala211VisitorImpl extends Scala211BaseVisitor<Node>
{
	/** The functions building collections. */
	private static final List<String> COLLECTIONS = Arrays.asList("Seq", "List", "Array", "Set", "Vector", "IndexedSeq"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	/**
	 * Every child visit goes through this method, so positions are set bottom-up: when a rule only
	 * passes on a child's node (a blockStat returning its expr), that node already has a line and
	 * keeps the deeper, more exact position.
	 */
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
	public Node visitCompilationUnit(Scala211Parser.CompilationUnitContext ctx)
	{
		List<String> packages = new ArrayList<>();
		ctx.packageClause().forEach(p -> packages.add(p.qualId().getText()));
		// Several package clauses nest in Scala, so "package a; package b" gives one compound
		// named "a.b" holding all the top statements.
		Node body = packages.isEmpty() ? suite() : new NodeCompound(String.join(".", packages)); //$NON-NLS-1$
		ctx.topStat().forEach(s -> body.addChild(visit(s)));
		return packages.isEmpty() ? body : definition(NodeStatementTypes.PACKAGE_DEF, (NodeCompound) body, null);
	}

	@Override
	public Node visitTopStat(Scala211Parser.TopStatContext ctx)
	{
		if (ctx.blockStat() != null)
		{
			return visit(ctx.blockStat());
		}
		// A packaging with braces, "package p { ... }", becomes its own PACKAGE_DEF nested among
		// its siblings.
		NodeCompound compound = new NodeCompound(ctx.qualId().getText());
		ctx.topStat().forEach(s -> compound.addChild(visit(s)));
		return definition(NodeStatementTypes.PACKAGE_DEF, compound, null);
	}

	@Override
	public Node visitBlockStat(Scala211Parser.BlockStatContext ctx)
	{
		if (ctx.importStmt() != null)
		{
			return visit(ctx.importStmt());
		}
		if (ctx.definition() != null)
		{
			return visit(ctx.definition());
		}
		if (ctx.templateDef() != null)
		{
			return visit(ctx.templateDef());
		}
		// Any other block statement yields null, which the callers add as a child as is.
		return (ctx.expr() != null) ? visit(ctx.expr()) : null;
	}

	@Override
	public Node visitImportStmt(Scala211Parser.ImportStmtContext ctx)
	{
		NodeStatement suite = suite();
		for (Scala211Parser.ImportExprContext expr : ctx.importExpr())
		{
			String path = expr.qualId().getText();
			if (expr.importSelectors() != null)
			{
				// a.{b, c => d, e => _, _}
				for (Scala211Parser.ImportSelectorContext selector : expr.importSelectors().importSelector())
				{
					// A selector's children are the member, then "=>" and the new name when
					// renamed, so child 2 is the alias.
					String member = selector.getChild(0).getText();
					String name = (selector.getChildCount() > 1) ? selector.getChild(2).getText() : member;
					// A rename to "_" hides the member and is dropped, except for the lone
					// wildcard; "import a.{b, c => d, e => _, _}" gives b from [a, b], d from [a,
					// c] and * from [a, *].
					if (!"_".equals(name) || "_".equals(member)) //$NON-NLS-1$ //$NON-NLS-2$
					{
						suite.addChild(importStatement("_".equals(name) ? "*" : name, path, "_".equals(member) ? "*" : member)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					}
				}
			}
			else if (expr.getChildCount() > 1)
			{
				// a.b._
				suite.addChild(importStatement("*", path, "*")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (path.indexOf('.') > 0)
			{
				// "import a.b.C" gives the name C from module "a.b" and member C.
				String member = path.substring(path.lastIndexOf('.') + 1);
				suite.addChild(importStatement(member, path.substring(0, path.lastIndexOf('.')), member));
			}
			else
			{
				// An import of a bare name, "import scala", has the module alone and no member.
				suite.addChild(importStatement(path, path, null));
			}
		}
		// A single import stands alone; several are kept together in a SUITE.
		return (suite.getChildCount() == 1) ? suite.getChild(0) : suite;
	}

	private static NodeStatement importStatement(String name, String module, String member)
	{
		// The import path list has the module then the member, or the module alone when there is
		// no member.
		return new NodeStatement(NodeStatementTypes.IMPORT, name, (member != null) ? Arrays.asList(module, member) : Collections.singletonList(module));
	}

	@Override
	public Node visitTemplateDef(Scala211Parser.TemplateDefContext ctx)
	{
		String name = ctx.id().getText();
		NodeCompound compound = new NodeCompound(name);
		for (Scala211Parser.ClassParamsContext params : ctx.classParams())
		{
			// Class parameters are read as plain names; their types and modifiers are not kept.
			params.classParam().forEach(p -> compound.addParameter(new NodeOperation(p.id().getText(), false)));
		}
		if (ctx.templateBody() != null)
		{
			ctx.templateBody().blockStat().forEach(s -> compound.addChild(visit(s)));
		}
		return definition(NodeStatementTypes.CLASS_DEF, compound, null);
	}

	@Override
	public Node visitDefinition(Scala211Parser.DefinitionContext ctx)
	{
		// The first token tells a def from a val, var or type definition.
		String keyword = ctx.getStart().getText();
		if ("def".equals(keyword)) //$NON-NLS-1$
		{
			String name = ctx.defName().getText();
			NodeCompound compound = new NodeCompound(name);
			List<String> names = new ArrayList<>();
			for (Scala211Parser.ParamClauseContext clause : ctx.paramClause())
			{
				for (Scala211Parser.ParamContext param : clause.param())
				{
					String parameter = param.id().getText();
					names.add(parameter);
					// A parameter with a default value becomes an assignment of that value to its
					// name.
					compound.addParameter(param.expr() != null ? assignment(parameter, visit(param.expr())) : new NodeOperation(parameter, false));
				}
			}
			Scala211Parser.BlockContext block = ctx.block();
			// "def f = { ... }" parses as an infix expression made of one block; unwrapping it
			// puts the statements directly in the function's compound rather than in a nested
			// BLOCK.
			if (block == null && ctx.expr() instanceof Scala211Parser.InfixContext)
			{
				block = blockOf(((Scala211Parser.InfixContext) ctx.expr()).infixExpr());
			}
			if (block != null)
			{
				block.blockStat().forEach(s -> compound.addChild(visit(s)));
			}
			else if (ctx.expr() != null)
			{
				compound.addChild(visit(ctx.expr()));
			}
			return definition(NodeStatementTypes.FUNCTION_DEF, compound, names);
		}
		// Type aliases and declarations without a value give no node.
		if ("type".equals(keyword) || ctx.expr() == null) //$NON-NLS-1$
		{
			return null;
		}
		// val / var: a name, or names of a tuple, the first taking the value and the others the first's
		List<String> names = new ArrayList<>();
		// The pattern text has no spaces, so "(a: Int, b)" reads "(a:Int,b)", loses its types to
		// "(a,b)", then its parentheses, and splits into a and b.
		for (String name : ctx.pattern().getText().replaceAll(":[^,)]*", "").replaceAll("[()]", "").split(",")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		{
			// Only identifiers are kept, so literal or constructor patterns that don't look like
			// names are left out.
			if (name.matches("[\\p{L}_$][\\p{L}\\p{N}_$]*")) //$NON-NLS-1$
			{
				names.add(name);
			}
		}
		Node value = visit(ctx.expr());
		if (names.isEmpty())
		{
			// With no usable name, such as a pattern that is only literals, the value is kept
			// without an assignment.
			return value;
		}
		if (names.size() == 1)
		{
			return assignment(names.get(0), value);
		}
		NodeStatement suite = suite();
		suite.addChild(assignment(names.get(0), value));
		// "val (a, b) = e" thus becomes "a = e" followed by "b = a", tying every later name to the
		// same value.
		names.subList(1, names.size()).forEach(n -> suite.addChild(assignment(n, new NodeOperation(names.get(0), false))));
		return suite;
	}

	/**
	 * @return the block an expression is made of alone, null when it is something else.
	 */
	private static Scala211Parser.BlockContext blockOf(Scala211Parser.InfixExprContext ctx)
	{
		// Only a lone operand with no prefix operator that is a brace block counts; "{ x } + 1" or
		// "-{ x }" gives null.
		if (ctx.prefixExpr().size() == 1 && ctx.prefixExpr(0).operator() == null && ctx.prefixExpr(0).simpleExpr() instanceof Scala211Parser.BlockExprContext)
		{
			return ((Scala211Parser.BlockExprContext) ctx.prefixExpr(0).simpleExpr()).block();
		}
		return null;
	}

	@Override
	public Node visitLambdaExpr(Scala211Parser.LambdaExprContext ctx)
	{
		List<String> names = new ArrayList<>();
		Scala211Parser.LambdaParamsContext params = ctx.lambdaParams();
		if (params.id() != null)
		{
			names.add(params.id().getText());
		}
		// The first child of each lambda parameter is its name; a type annotation after it is
		// ignored.
		params.lambdaParam().forEach(p -> names.add(p.getChild(0).getText()));
		return lambda(names, visit(ctx.expr()));
	}

	/**
	 * @return an anonymous function: its body is the child of its compound.
	 */
	private static NodeStatement lambda(List<String> names, Node body)
	{
		// The body is wrapped in a compound named "lambda", and the FUNCTION_DEF carries the
		// parameter names but no name of its own.
		NodeCompound compound = new NodeCompound("lambda"); //$NON-NLS-1$
		compound.addChild(body);
		NodeStatement function = new NodeStatement(NodeStatementTypes.FUNCTION_DEF, null, names);
		function.addChild(compound);
		return function;
	}

	@Override
	public Node visitIfExpr(Scala211Parser.IfExprContext ctx)
	{
		NodeStatement statement = new NodeStatement(NodeStatementTypes.IF, null, null);
		// The children are the condition, the then-branch and the else-branch when present, in
		// source order.
		ctx.expr().forEach(e -> statement.addChild(visit(e)));
		return statement;
	}

	@Override
	public Node visitWhileExpr(Scala211Parser.WhileExprContext ctx)
	{
		NodeStatement statement = new NodeStatement(NodeStatementTypes.IF, null, null);
		ctx.expr().forEach(e -> statement.addChild(visit(e)));
		return statement;
	}

	@Override
	public Node visitDoExpr(Scala211Parser.DoExprContext ctx)
	{
		NodeStatement suite = suite();
		ctx.expr().forEach(e -> suite.addChild(visit(e)));
		return suite;
	}

	@Override
	public Node visitTryExpr(Scala211Parser.TryExprContext ctx)
	{
		NodeStatement statement = new NodeStatement(NodeStatementTypes.TRY, null, null);
		// The expressions are the try body and, when present, the finally expression; the catch
		// cases come last.
		ctx.expr().forEach(e -> statement.addChild(visit(e)));
		if (ctx.caseBlock() != null)
		{
			statement.addChild(cases(ctx.caseBlock()));
		}
		return statement;
	}

	@Override
	public Node visitForExpr(Scala211Parser.ForExprContext ctx)
	{
		// Generators are nested from the first outward, so the yield or loop body ends up inside
		// the last generator.
		return enumerators(ctx.enumerators().enumerator(), 0, visit(ctx.expr()));
	}

	/**
	 * @return the loops of the generators from the given one, their body innermost.
	 */
	private Node enumerators(List<Scala211Parser.EnumeratorContext> enumerators, int from, Node body)
	{
		if (from >= enumerators.size())
		{
			return body;
		}
		Scala211Parser.EnumeratorContext enumerator = enumerators.get(from);
		// The inner loops are built first so that each generator can wrap the result of those
		// after it.
		Node inner = enumerators(enumerators, from + 1, body);
		if (enumerator.pattern() == null)
		{
			// a guard: all the values are kept
			return inner;
		}
		// As for val patterns, "(k: K, v)" becomes the name text "k,v" given to the loop or
		// assignment.
		String names = enumerator.pattern().getText().replaceAll(":[^,)]*", "").replaceAll("[()]", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The second child is "=" for a value binding and "<-" for a generator; "for (x <- xs; y =
		// f(x)) body" gives FOR x over xs holding a SUITE of "y = f(x)" and body.
		if ("=".equals(enumerator.getChild(1).getText())) //$NON-NLS-1$
		{
			NodeStatement suite = suite();
			suite.addChild(assignment(names, visit(enumerator.expr())));
			suite.addChild(inner);
			return suite;
		}
		NodeStatement loop = new NodeStatement(NodeStatementTypes.FOR, names, null);
		loop.addChild(visit(enumerator.expr()));
		loop.addChild(inner);
		return loop;
	}

	@Override
	public Node visitThrowExpr(Scala211Parser.ThrowExprContext ctx)
	{
		return suite();
	}

	@Override
	public Node visitReturnExpr(Scala211Parser.ReturnExprContext ctx)
	{
		NodeStatement statement = new NodeStatement(NodeStatementTypes.RETURN, null, null);
		// A bare "return" gets a null child so a RETURN always has one child slot.
		statement.addChild(ctx.expr() != null ? visit(ctx.expr()) : null);
		return statement;
	}

	@Override
	public Node visitAssignExpr(Scala211Parser.AssignExprContext ctx)
	{
		String target = ctx.simpleExpr().getText();
		Node value = visit(ctx.expr());
		// Only a name or a dotted path such as "this.count" is a target; for "a(0) = v" only the
		// value is kept.
		return target.matches("[\\p{L}_$][\\p{L}\\p{N}_$.]*") ? assignment(target, value) : value; //$NON-NLS-1$
	}

	@Override
	public Node visitInfix(Scala211Parser.InfixContext ctx)
	{
		Node value = visit(ctx.infixExpr());
		// A typed expression ending in "*" is the sequence argument "xs: _*", whose last child is
		// that star.
		if (ctx.getChildCount() > 2 && "*".equals(ctx.getChild(ctx.getChildCount() - 1).getText())) //$NON-NLS-1$
		{
			// xs: _*
			NodeOperator unpack = new NodeOperator(NodeOperator.UNPACK, null);
			unpack.addChild(value);
			return unpack;
		}
		return value;
	}

	@Override
	public Node visitMatchExpr(Scala211Parser.MatchExprContext ctx)
	{
		NodeStatement statement = cases(ctx.caseBlock());
		NodeStatement suite = suite();
		// The scrutinee comes before the cases so that it is evaluated first.
		suite.addChild(visit(ctx.infixExpr()));
		suite.addChild(statement);
		return suite;
	}

	/**
	 * @return the values of the cases: one of them is taken.
	 */
	private NodeStatement cases(Scala211Parser.CaseBlockContext ctx)
	{
		// Each case clause becomes a BLOCK of its statements; the patterns and guards are not
		// represented.
		NodeStatement statement = new NodeStatement(NodeStatementTypes.TRY, null, null);
		for (Scala211Parser.CaseClauseContext clause : ctx.caseClause())
		{
			NodeStatement block = new NodeStatement(NodeStatementTypes.BLOCK, null, null);
			clause.blockStat().forEach(s -> block.addChild(visit(s)));
			statement.addChild(block);
		}
		return statement;
	}

	/**
	 * Operators by precedence, as Scala gives it by their first character: an operator of a
	 * higher precedence binds first; an operator ending with "=" (but a comparison) binds last.
	 */
	private static int precedence(String operator)
	{
		// Assignment operators such as "+=" or "::=" get the lowest rank 0, but "==" (starting
		// with "=") and the comparisons "<=", ">=", "!=" keep their character rank.
		if (operator.endsWith("=") && !operator.startsWith("=") && !Arrays.asList("<=", ">=", "!=").contains(operator)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		{
			return 0;
		}
		String levels = "|^&=!<>:+-*/%"; //$NON-NLS-1$
		int[] ranks = { 2, 3, 4, 5, 5, 6, 6, 7, 8, 8, 9, 9, 9 };
		int index = levels.indexOf(operator.charAt(0));
		// Ranks by first character: "|" 2, "^" 3, "&" 4, "=" and "!" 5, "<" and ">" 6, ":" 7, "+"
		// and "-" 8, "*", "/" and "%" 9; so "<=" is 6, "max" (a letter) 1, and "#" or any other
		// symbol 10.
		return (index < 0) ? (Character.isLetter(operator.charAt(0)) ? 1 : 10) : ranks[index];
	}

	@Override
	public Node visitInfixExpr(Scala211Parser.InfixExprContext ctx)
	{
		// operands and operators, reduced by precedence from the left
		List<Node> operands = new ArrayList<>();
		List<String> operators = new ArrayList<>();
		operands.add(visit(ctx.prefixExpr(0)));
		for (int i = 0; i < ctx.operator().size(); i++)
		{
			String operator = ctx.operator(i).getText();
			// Operators ending with ":" are right-associative, so an equal rank does not reduce:
			// "a :: b :: c" stays a :: (b :: c), while "a - b - c" reduces to (a - b) - c, and "a
			// + b * c" keeps + waiting because 8 is below 9.
			while (!operators.isEmpty() && (operator.endsWith(":") //$NON-NLS-1$
					? precedence(operators.get(operators.size() - 1)) > precedence(operator)
					: precedence(operators.get(operators.size() - 1)) >= precedence(operator)))
			{
				reduce(operands, operators);
			}
			operators.add(operator);
			operands.add(visit(ctx.prefixExpr(i + 1)));
		}
		// Whatever is left is reduced from the right end, so the operand list always ends with a
		// single tree.
		while (!operators.isEmpty())
		{
			reduce(operands, operators);
		}
		return operands.get(0);
	}

	private static void reduce(List<Node> operands, List<String> operators)
	{
		// The last operator takes the last two operands, left then right, and its node replaces
		// them at the end of the list.
		NodeOperator node = new NodeOperator(operators.remove(operators.size() - 1), null);
		Node right = operands.remove(operands.size() - 1);
		node.addChild(operands.remove(operands.size() - 1));
		node.addChild(right);
		operands.add(node);
	}

	@Override
	public Node visitPrefixExpr(Scala211Parser.PrefixExprContext ctx)
	{
		Node value = visit(ctx.simpleExpr());
		if (ctx.operator() == null)
		{
			return value;
		}
		// A unary "-x", "!x" or "~x" becomes an operator node with a single child.
		NodeOperator operator = new NodeOperator(ctx.operator().getText(), null);
		operator.addChild(value);
		return operator;
	}

	@Override
	public Node visitNewExpr(Scala211Parser.NewExprContext ctx)
	{
		if (ctx.parent().isEmpty())
		{
			// An anonymous "new { ... }" with no parent type is a call of AnyRef; its body is not
			// visited.
			return new NodeOperation("AnyRef", true); //$NON-NLS-1$
		}
		Scala211Parser.ParentContext parent = ctx.parent(0);
		// Type arguments are cut from the first "[", so "Map[String, Int]" gives the call name
		// "Map".
		String type = parent.type_().getText().replaceAll("\\[.*", ""); //$NON-NLS-1$ //$NON-NLS-2$
		NodeOperation call = new NodeOperation(type, true);
		// Only the first parent is used, and all its argument lists are merged: "new Foo(a)(b)"
		// gives Foo(a, b).
		parent.parenArgs().forEach(a -> addArguments(call, a));
		return call;
	}

	@Override
	public Node visitBlockExpr(Scala211Parser.BlockExprContext ctx)
	{
		return block(ctx.block());
	}

	private Node block(Scala211Parser.BlockContext ctx)
	{
		NodeStatement block = new NodeStatement(NodeStatementTypes.BLOCK, null, null);
		ctx.blockStat().forEach(s -> block.addChild(visit(s)));
		return block;
	}

	@Override
	public Node visitSelectExpr(Scala211Parser.SelectExprContext ctx)
	{
		return member(visit(ctx.simpleExpr()), new NodeOperation(ctx.id().getText(), false));
	}

	@Override
	public Node visitTypeApplyExpr(Scala211Parser.TypeApplyExprContext ctx)
	{
		// Type arguments are dropped: "f[Int]" is the same node as "f".
		return visit(ctx.simpleExpr());
	}

	@Override
	public Node visitApplyExpr(Scala211Parser.ApplyExprContext ctx)
	{
		// The argument is a parenthesized list, or a brace block passed as the single argument as
		// in "f { ... }".
		return apply(ctx.simpleExpr(), ctx.arguments().parenArgs(), ctx.arguments().block() != null ? block(ctx.arguments().block()) : null);
	}

	@Override
	public Node visitApplyCasesExpr(Scala211Parser.ApplyCasesExprContext ctx)
	{
		// "xs.map { case ... }" passes an anonymous function with no parameter names whose body is
		// the TRY of the cases.
		return apply(ctx.simpleExpr(), null, lambda(Collections.<String> emptyList(), cases(ctx.caseBlock())));
	}

	/**
	 * @return the call of a function, a method of an owner, a collection, or of a value (its
	 *         apply method).
	 */
	private Node apply(Scala211Parser.SimpleExprContext callee, Scala211Parser.ParenArgsContext arguments, Node argument)
	{
		// Type applications are peeled off, "f[A][B]" down to "f", so the name checks below see
		// the function itself.
		while (callee instanceof Scala211Parser.TypeApplyExprContext)
		{
			callee = ((Scala211Parser.TypeApplyExprContext) callee).simpleExpr();
		}
		Node owner = null;
		String name;
		if (callee instanceof Scala211Parser.NameExprContext)
		{
			name = callee.getText();
		}
		else if (callee instanceof Scala211Parser.SelectExprContext)
		{
			owner = visit(((Scala211Parser.SelectExprContext) callee).simpleExpr());
			name = ((Scala211Parser.SelectExprContext) callee).id().getText();
		}
		else
		{
			// Any other callee, such as the call "f(a)" in "f(a)(b)" or a parenthesized value,
			// becomes the owner of an "apply" call.
			owner = visit(callee);
			name = "apply"; //$NON-NLS-1$
		}
		Node call;
		// Collection names count only when unqualified: "List(1, 2)" is a list operator, while
		// "scala.List(1)" stays a member call.
		if (owner == null && COLLECTIONS.contains(name))
		{
			call = new NodeOperator("list", null); //$NON-NLS-1$
		}
		else
		{
			call = new NodeOperation(name, true);
		}
		if (arguments != null)
		{
			addArguments(call, arguments);
		}
		call.addChild(argument);
		// An owner is only set when the list branch was skipped, so the call is then always a
		// NodeOperation and the cast holds.
		return (owner != null) ? member(owner, (NodeOperation) call) : call;
	}

	private void addArguments(Node call, Scala211Parser.ParenArgsContext arguments)
	{
		for (Scala211Parser.ExprContext argument : arguments.expr())
		{
			// "f(x = 1)" is a named argument when the left side is a bare name; "f(a.b = 1)" is
			// visited as an ordinary assignment.
			if (argument instanceof Scala211Parser.AssignExprContext
					&& ((Scala211Parser.AssignExprContext) argument).simpleExpr() instanceof Scala211Parser.NameExprContext)
			{
				// name = value
				NodeOperator keyword = new NodeOperator(NodeOperator.KEYWORD, null);
				keyword.addChild(new NodeOperation(((Scala211Parser.AssignExprContext) argument).simpleExpr().getText(), false));
				keyword.addChild(visit(((Scala211Parser.AssignExprContext) argument).expr()));
				call.addChild(keyword);
			}
			else
			{
				call.addChild(visit(argument));
			}
		}
	}

	private static NodeOperator member(Node owner, NodeOperation member)
	{
		NodeOperator node = new NodeOperator(NodeOperator.MEMBER, owner);
		node.addChild(member);
		return node;
	}

	@Override
	public Node visitNameExpr(Scala211Parser.NameExprContext ctx)
	{
		String name = ctx.getText();
		// Backquotes are removed, so "`type`" is the name "type".
		return new NodeOperation(name.startsWith("`") ? name.substring(1, name.length() - 1) : name, false); //$NON-NLS-1$
	}

	@Override
	public Node visitThisExpr(Scala211Parser.ThisExprContext ctx)
	{
		return new NodeOperation(ctx.getText(), false);
	}

	@Override
	public Node visitPlaceholderExpr(Scala211Parser.PlaceholderExprContext ctx)
	{
		return new NodeOperation("_", false); //$NON-NLS-1$
	}

	@Override
	public Node visitTupleExpr(Scala211Parser.TupleExprContext ctx)
	{
		// A single parenthesized expression is only grouping, not a one-element tuple.
		if (ctx.expr().size() == 1)
		{
			return visit(ctx.expr(0));
		}
		NodeOperator tuple = new NodeOperator("tuple", null); //$NON-NLS-1$
		ctx.expr().forEach(e -> tuple.addChild(visit(e)));
		return tuple;
	}

	@Override
	public Node visitLiteral(Scala211Parser.LiteralContext ctx)
	{
		String text = ctx.getText();
		if (ctx.INTEGER() != null || ctx.FLOAT() != null)
		{
			// Hex numbers only lose an "L", since F and D are hex digits: "0xFFL" gives "0xFF",
			// "0x1F" stays, and "1.5f" gives "1.5".
			return new NodeLiteral(ExecutionAtomType.NUMBER, text.replaceAll(text.matches("-?0[xX].*") ? "[lL]$" : "[lLfFdD]$", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		if ("true".equals(text) || "false".equals(text)) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return new NodeLiteral(ExecutionAtomType.LOGICAL, text);
		}
		if ("null".equals(text)) //$NON-NLS-1$
		{
			return new NodeLiteral(ExecutionAtomType.NULL, null);
		}
		if (ctx.CHAR() != null || ctx.STRING() != null)
		{
			// Characters and plain strings lose their quotes and have their escapes resolved;
			// triple-quoted strings keep their text as written.
			return new NodeLiteral(ExecutionAtomType.STRING, unescape(text.substring(1, text.length() - 1)));
		}
		if (ctx.TRIPLE_STRING() != null)
		{
			return new NodeLiteral(ExecutionAtomType.STRING, text.substring(3, text.length() - 3));
		}
		if (ctx.SYMBOL() != null)
		{
			return column(text.substring(1));
		}
		// an interpolated string: id"..." or id"""..."""
		int quote = text.indexOf('"');
		// The prefix is the interpolator before the first quote, such as "s", "f", "raw" or "$".
		String prefix = text.substring(0, quote);
		boolean triple = text.startsWith("\"\"\"", quote); //$NON-NLS-1$
		String body = triple ? text.substring(quote + 3, text.length() - 3) : text.substring(quote + 1, text.length() - 1);
		if ("$".equals(prefix)) //$NON-NLS-1$
		{
			return column(body);
		}
		// Escapes are resolved except for raw, and in triple quotes only for s and f.
		return interpolation(body, !"raw".equals(prefix) && (!triple || "s".equals(prefix) || "f".equals(prefix)), ctx.getStart()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the column a name stands for: $"name", 'name.
	 */
	private static Node column(String name)
	{
		// The name is the single string argument of a call of "$", so 'name and $"name" give the
		// same node.
		NodeOperation call = new NodeOperation("$", true); //$NON-NLS-1$
		call.addChild(new NodeLiteral(ExecutionAtomType.STRING, name));
		return call;
	}

	/**
	 * @return the literal of an interpolated string: its text parts and its $name and ${expr}
	 *         expressions ("$$" is a dollar).
	 */
	private Node interpolation(String body, boolean escapes, Token token)
	{
		NodeLiteral literal = new NodeLiteral(ExecutionAtomType.STRING, null);
		StringBuilder text = new StringBuilder();
		int i = 0;
		while (i < body.length())
		{
			char c = body.charAt(i);
			// A "$" as the last character is kept as text.
			if (c != '$' || i + 1 >= body.length())
			{
				text.append(c);
				i++;
				continue;
			}
			char next = body.charAt(i + 1);
			String expression;
			if (next == '$')
			{
				text.append('$');
				i += 2;
				continue;
			}
			if (next == '{')
			{
				int depth = 0;
				int end = i + 1;
				for (; end < body.length(); end++)
				{
					// The scan starts on the "{", so depth reaches zero at its matching "}": in
					// "a${x+1}b" the "{" is at 2, end stops at 6, the expression is "x+1" and
					// scanning resumes at 7.
					depth += (body.charAt(end) == '{') ? 1 : (body.charAt(end) == '}') ? -1 : 0;
					if (depth == 0)
					{
						break;
					}
				}
				// An unclosed "${" runs to the end of the body.
				expression = body.substring(i + 2, Math.min(end, body.length()));
				i = end + 1;
			}
			else
			{
				int end = i + 1;
				// A simple "$name" runs over letters, digits and underscores: "$name!" takes
				// "name" and leaves "!" as text.
				while (end < body.length() && (Character.isLetterOrDigit(body.charAt(end)) || body.charAt(end) == '_'))
				{
					end++;
				}
				expression = body.substring(i + 1, end);
				i = end;
			}
			// Pending text is flushed before each expression so the parts stay in source order.
			if (text.length() > 0)
			{
				literal.addChild(new NodeLiteralPart(escapes ? unescape(text.toString()) : text.toString()));
				text.setLength(0);
			}
			literal.addChild(expression(expression, token));
		}
		if (text.length() > 0)
		{
			literal.addChild(new NodeLiteralPart(escapes ? unescape(text.toString()) : text.toString()));
		}
		// An empty interpolated string has no parts and becomes a plain empty string literal.
		return (literal.getChildCount() > 0) ? literal : new NodeLiteral(ExecutionAtomType.STRING, ""); //$NON-NLS-1$
	}

	/**
	 * @return the syntax tree of an expression embedded in an interpolated string.
	 */
	private Node expression(String text, Token token)
	{
		// The fragment is parsed as a standalone expression with its own lexer, parser and
		// visitor.
		Scala211Parser parser = new Scala211Parser(new CommonTokenStream(new Scala211Lexer(CharStreams.fromString(text))));
		// Error listeners are removed so that a fragment that does not parse produces no console
		// output.
		parser.removeErrorListeners();
		Node node = new Scala211VisitorImpl().visit(parser.expr());
		if (node == null)
		{
			// A fragment giving no node is kept as a name holding its raw text.
			node = new NodeOperation(text, false);
		}
		// The fragment's positions count from its own start, so its root takes the position of the
		// string literal's token.
		node.setPosition(token.getLine(), token.getCharPositionInLine());
		return node;
	}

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
			// "\n", "\t", "\r", "\b" and "\f" map by position to the control character at the same
			// index.
			int index = "ntrbf".indexOf(e); //$NON-NLS-1$
			if (index >= 0)
			{
				text.append("\n\t\r\b\f".charAt(index)); //$NON-NLS-1$
			}
			else if (e == 'u' && i + 4 < s.length() && s.substring(i + 1, i + 5).matches("[0-9a-fA-F]{4}")) //$NON-NLS-1$
			{
				text.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
				i += 4;
			}
			else
			{
				// Any other escaped character, such as a quote or a backslash, is kept without its
				// backslash; a trailing lone backslash is kept as is.
				text.append(e);
			}
		}
		return text.toString();
	}

	private static NodeStatement definition(NodeStatementTypes type, NodeCompound compound, List<String> parameters)
	{
		// The statement takes the compound's name and holds it as its only child; parameter names
		// are passed for functions and null for packages and classes.
		NodeStatement statement = new NodeStatement(type, compound.getName(), parameters);
		statement.addChild(compound);
		return statement;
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
}
