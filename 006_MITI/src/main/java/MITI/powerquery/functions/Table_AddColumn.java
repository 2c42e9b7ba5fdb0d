/*
 * Models adding a computed column to a table as a new step classifier in the steps namespace, with
 * lineage wired from the source step into the new column. handle reads its positional Pair
 * arguments, creates the step and propagates the source columns into it. processAtomLineage then
 * walks the expression, recursing into Sequence values, and passes each atom to processLineage.
 * processLineage turns each attachment into source or control features of the feature map of the
 * new column.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPromptAnswer;
import MITI.sdk.MIRTypeValue;

import java.util.LinkedList;
import java.util.List;

public class Table_AddColumn extends PowerQueryHandlerBase {
	public Table_AddColumn(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom target, MIRModel model)
			throws MIRException {
		List<MIRObject> lastRet = new LinkedList<>();
		ExecutionAtom tableArg = null;
		ExecutionAtom nameArg = null;
		ExecutionAtom expressionArg = null;
		ExecutionAtom optionsArg = null;

		if (args.size() >= 1 && args.get(0) instanceof Pair) {
			tableArg = ((Pair)args.get(0)).getRight();
		}
		if (args.size() >= 2 && args.get(1) instanceof Pair) {
			nameArg = ((Pair)args.get(1)).getRight();
		}
		if (args.size() >= 3 && args.get(2) instanceof Pair) {
			expressionArg = ((Pair)args.get(2)).getRight();
		}
		if (args.size() >= 4 && args.get(3) instanceof Pair) {
			optionsArg = ((Pair)args.get(3)).getRight();
		}

		MIRNamespace stepsNamespace = getStepsNamespace();
		// The new step is created and returned even when no source table resolves.
		MIRDataSet table = Util.createStepClassifier(this, stepsNamespace);
		lastRet.add(table);

		String targetColumn;
		MIRFeatureMap targetMap = null;

		if (nameArg != null) {
			// The name starts empty, so a Sequence whose entries are all null still yields a name;
			// a Sequence contributes the name of an entry, while a plain atom contributes its
			// literal value.
			targetColumn = "";
			if(nameArg instanceof Sequence) {
				// the new column is named after the first non-null entry
				for(ExecutionAtom value: ((Sequence) nameArg).getValues()) {
					if(value != null) {
						targetColumn = value.getName();
						break;
					}
				}
			} else {
				targetColumn = nameArg.getValue();
			}
			MIRFeature mirFeature = Util.getStepColumn(table, targetColumn, true);
			// The feature map whose destination is the new column collects the lineage found
			// below.
			targetMap = MIRBridgeLib.getDestinationOfFeatureMap(mirFeature, true);
		}

		if (tableArg != null) {
			MIRDataSet sourceTable = MUtil.getResolvedStepAttachment(tableArg, stepsNamespace);
			if (sourceTable != null) {
				/*
				 * Figure out lineage
				 */
				Util.propagateFeatures(sourceTable, table);
				String formula = processAtomLineage(sourceTable, table, targetMap, expressionArg);
				targetMap.setOperation(formula);
			}
		}

		return lastRet;
	}

	private String processAtomLineage(MIRDataSet sourceTable, MIRDataSet table, MIRFeatureMap targetMap,
			ExecutionAtom expression) throws MIRException {
		// For a Sequence, the formula is the operation text of its condition, or empty without a
		// condition; the formulas of its values are computed only for their lineage and are
		// discarded.
		final String ret;
		if (expression instanceof Sequence) {
			Sequence seq = (Sequence) expression;
			ExecutionAtom cond = seq.getCondition();
			if (cond != null) {
				ret = cond.getOperation();
				// References inside the condition are recorded as control features, not as source
				// features.
				processLineage(sourceTable, table, targetMap, cond, true);
			} else {
				ret = "";
			}
			processLineage(sourceTable, table, targetMap, expression, false);
			for (ExecutionAtom a : seq.getValues()) {
				processAtomLineage(sourceTable, table, targetMap, a);
			}
		} else if (expression != null) {
			{
				// The fallback order is operation, then literal value, then name, so an atom with
				// neither an operation nor a value contributes its name.
				String formula = expression.getOperation();
				if (formula == null) {
					formula = expression.getValue();
				}
				if (formula == null) {
					formula = expression.getName();
				}
				ret = formula;
			}
			processLineage(sourceTable, table, targetMap, expression, false);
		} else {
			ret = "";
		}
		return ret;
	}

	private void processLineage(MIRDataSet sourceTable, MIRDataSet table, MIRFeatureMap targetMap,
			ExecutionAtom expression, boolean control) throws MIRException {
		// Each attachment type adds features in its own way; attachments of other types are
		// skipped.
		for (MIRObject o : expression.getAttachments()) {
			if (o instanceof MIRTypeValue) {
				// A single column reference: the column from the previous step becomes a feature
				// of the map and is connected to the column with the same name in the new step.
				String name = o.getName();
				MIRFeature f = Util.getPreviousStepColumn(sourceTable, name, true);
				addSourceFeature(targetMap, f, control);
				MIRFeature f2 = Util.getStepColumn(table, name, true);
				Util.connectColumns(f, f2);
			} else if (o instanceof MIRDimension) {
				MIRDimension sourceTable2 = (MIRDimension) o;
				MIRNamespace stepsNamespace = getStepsNamespace();
				// A dimension is first turned into its own step classifier, and all the features
				// of that classifier feed the map.
				MIRDataSet stepEntity = Util.createStepClassifier(sourceTable2, stepsNamespace);

				for (MIRFeature f : stepEntity.getFeatures()) {
					addSourceFeature(targetMap, f, control);
				}
			} else if (o instanceof PowerQueryDataSource) {
				PowerQueryDataSource sourceTable2 = (PowerQueryDataSource) o;
				MIRDataSet fds = sourceTable2.resolveDataSet();

				for (MIRFeature mf : fds.getFeatures()) {
					addSourceFeature(targetMap, mf, control);
				}
			} else if (o instanceof MIRDataSet) {
				MIRDataSet sourceTable2 = (MIRDataSet) o;

				for (MIRFeature mf : sourceTable2.getFeatures()) {
					addSourceFeature(targetMap, mf, control);
				}
			} else if (o instanceof MIRPromptAnswer) {
				MIRPromptAnswer sourceTable2 = (MIRPromptAnswer) o;
				// A prompt answer is itself added as one feature.
				addSourceFeature(targetMap, sourceTable2, control);
			}
		}
	}

	private void addSourceFeature(MIRFeatureMap targetMap, MIRFeature f, boolean control) {
		if(control) {
			MIRBridgeLib.addControlFeature(targetMap, f);
		} else {
			MIRBridgeLib.addSourceFeature(targetMap, f);
		}
	}
}
