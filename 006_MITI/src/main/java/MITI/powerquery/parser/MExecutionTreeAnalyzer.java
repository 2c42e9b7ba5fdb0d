package MITI.powerquery.parser;

import MITI.code.analyzer.ExecutionTreeAnalyzer;
import MITI.code.analyzer.ExtensionModuleLoader;
import MITI.code.analyzer.ModuleLoader;
import MITI.sdk.MIRModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Contains code specific to how M language is executed
 */
public class MExecutionTreeAnalyzer extends ExecutionTreeAnalyzer {

	/**
	 * Module loader for M that loads the lang and MicrosoftPowerQuery modules on initialization.
	 */
	static class MExtensionModuleLoader extends ExtensionModuleLoader {
		
		/**
		 * Used only by copy(), which passes this loader in as the base.
		 */
		private MExtensionModuleLoader(ExtensionModuleLoader base){
			super(base);
		}
		
		/**
		 * Build module loader with prefix "MicrosoftPowerQuery".
		 */
		public MExtensionModuleLoader() {
			super(null, "MicrosoftPowerQuery", "MicrosoftPowerQuery");
		}
		
		public void initialize(ExecutionTreeAnalyzer analyser){
			// Base initialization runs first, and lang is then loaded before MicrosoftPowerQuery.
			super.initialize(analyser);
			// load the lang module
			load("lang", null, Collections.emptyMap(), analyser);
			// load the MicrosoftPowerQuery module
			load("MicrosoftPowerQuery", null, new HashMap<>(), analyser);
		}
		
		public ModuleLoader copy() {
			return new MExtensionModuleLoader(this);
		}
	}
	
	//Functions that are of the conditional type, that is, under the conditional branches a new invocation analysis must be generated
	/**
     * format:
     * 	functionName__parameterIndex
	 */
	Set<String> conditionalFunctions = new HashSet<String>();
	
	public MExecutionTreeAnalyzer(MIRModel model) {
		super("MicrosoftPowerQuery", model);
		addModuleLoader(new MExtensionModuleLoader());
	}
	
	/**
	 * Copy constructor. Simply invokes the super class.
	 * 
	 * @param other - bean to copy
	 */
	public MExecutionTreeAnalyzer(MExecutionTreeAnalyzer other){
		// The superclass state comes from other. conditionalFunctions starts as a new set holding
		// the entries of other.
		super(other);
		conditionalFunctions.addAll(other.conditionalFunctions);
	}
	
	
	//functions that take part in conditional branching 
	public void addConditionalFunction(String functionName, int... parameterIndexes) {
		// Each index is stored as its own key. Passing no indexes adds nothing, and a repeated
		// index is stored once.
		for(int parameterIndex : parameterIndexes)
			conditionalFunctions.add(getParameterId(functionName, String.valueOf(parameterIndex)));
	}
	
	protected boolean isConditional(final String functionName, final String parameterIndex) {
		// Example: after addConditionalFunction("f", 1, 2), isConditional("f", "1") is true and
		// isConditional("f", "0") is false.
		return conditionalFunctions.contains(getParameterId(functionName, parameterIndex));
	}

	private String getParameterId(String functionName, String parameterIndex) {
		// Key form is functionName__parameterIndex, for example "f__1".
		return functionName + "__" + parameterIndex;
	}
}
