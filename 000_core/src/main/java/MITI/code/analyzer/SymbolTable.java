package MITI.code.analyzer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names an execution tree analyzer resolves: the members the modules provide (the global
 * scope) and the variables of the blocks and functions being evaluated (nested scopes, the
 * innermost first). Apart from them, it holds the members of modules and types by their
 * qualified names ("module.member", "package.Type.member"), which a script reaches through a
 * module or a value of the type.
 */
public class SymbolTable
{
	private final Map<String, ExecutionAtom> members = new LinkedHashMap<>();
	private final Deque<Map<String, ExecutionAtom>> scopes = new ArrayDeque<>();
	private final Map<String, ExecutionAtom> qualified = new LinkedHashMap<>();

	public SymbolTable()
	{
	}

	/**
	 * A table resolving the same names as another one, in which new variables stay apart.
	 */
	public SymbolTable(SymbolTable other)
	{
		members.putAll(other.members);
		qualified.putAll(other.qualified);
		Iterator<Map<String, ExecutionAtom>> it = other.scopes.descendingIterator();
		while (it.hasNext())
		{
			scopes.push(new LinkedHashMap<>(it.next()));
		}
	}

	/**
	 * Registers a member of a module under the atom's name.
	 *
	 * @param module the module whose name qualifies the member, null for a member of the global
	 *        scope.
	 */
	public void registerMember(String module, ExecutionAtom atom)
	{
		members.put(module != null ? module + "." + atom.getName() : atom.getName(), atom); //$NON-NLS-1$
	}

	/**
	 * @return the members of the global scope, in the order they were registered.
	 */
	public Collection<ExecutionAtom> getMembers()
	{
		return new ArrayList<>(members.values());
	}

	public void pushScope()
	{
		scopes.push(new LinkedHashMap<>());
	}

	/**
	 * @return the variables the scope defined.
	 */
	public Map<String, ExecutionAtom> popScope()
	{
		return scopes.pop();
	}

	/**
	 * Registers a member of a module or a type under its qualified name.
	 */
	public void registerQualified(String qualifiedName, ExecutionAtom atom)
	{
		qualified.put(qualifiedName, atom);
	}

	/**
	 * @return the member of that qualified name, null when none is registered.
	 */
	public ExecutionAtom lookupQualified(String qualifiedName)
	{
		return qualified.get(qualifiedName);
	}

	/**
	 * Defines a variable in the innermost scope, or in the global scope when no block is being
	 * evaluated.
	 */
	public void define(String name, ExecutionAtom atom)
	{
		(scopes.isEmpty() ? members : scopes.peek()).put(name, atom);
	}

	/**
	 * @return the atom of the name in the innermost scope defining it, null when none does.
	 */
	public ExecutionAtom lookup(String name)
	{
		for (Map<String, ExecutionAtom> scope : scopes)
		{
			ExecutionAtom atom = scope.get(name);
			if (atom != null)
			{
				return atom;
			}
		}
		return members.get(name);
	}
}
