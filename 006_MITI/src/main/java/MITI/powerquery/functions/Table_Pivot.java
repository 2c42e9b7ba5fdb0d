/*
 * Models Table.Pivot, reading the table, the new column names, the pivot column, the value column
 * and an aggregation function from positional Pair arguments. The input table resolves through its
 * data source when it has one, otherwise through its step attachment, and becomes a source of the
 * single output dataset. The output starts as a copy of the input's features without the pivot and
 * value columns. It then gains a "*" column whose feature map has the value column as source and
 * has the pivot column, plus every column of a names step, as controls. The aggregation function's
 * qualified name becomes that map's operation.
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
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Table_Pivot extends PowerQueryHandlerBase
  {
    public Table_Pivot(PowerQueryParseContext context)
     {
       super(context);
     }

    protected List<MIRObject> handle(List<? extends ExecutionAtom> argList, ExecutionAtom parent, MIRModel model) throws MIRException
     {
       List<MIRObject> result = new LinkedList<MIRObject>();
       ExecutionAtom table =  null;
       ExecutionAtom pivotColumn = null;
       ExecutionAtom valueColumn = null;
       ExecutionAtom newColumnNames = null;
       ExecutionAtom aggregationFunction = null;

       if (argList.size() >= 1 && argList.get(0) instanceof Pair)
          table = ((Pair) argList.get(0)).getRight();

       // The second argument holds the new column names and comes before the pivot and value
       // column arguments.
       if (argList.size() >= 2 && argList.get(1) instanceof Pair)
          newColumnNames = ((Pair) argList.get(1)).getRight();

       if (argList.size() >= 3 && argList.get(2) instanceof Pair)
          pivotColumn  = ((Pair) argList.get(2)).getRight();

       if (argList.size() >= 4 && argList.get(3) instanceof Pair)
          valueColumn = ((Pair) argList.get(3)).getRight();

       if (argList.size() >= 5 && argList.get(4) instanceof Pair)
          aggregationFunction = ((Pair) argList.get(4)).getRight();


       MIRNamespace stepsNS = this.getStepsNamespace();
       MIRDataSet output = Util.createStepClassifier(this, stepsNS);
       result.add(output);
       MIRClassifierMap outMap = MIRBridgeLib.getDestinationOfClassifierMap(output, true);

       // Without an aggregation function, the map's operation stays the empty string.
       String aggrFunctionName = "";
       if (aggregationFunction != null) aggrFunctionName = MUtil.getQualifiedName(aggregationFunction);

       if (table != null)
        {
          MIRDataSet  inputDS  = null;

          // A PowerQueryDataSource reference is resolved to its dataset first; any other atom
          // falls back to the dataset attached to the step.
          PowerQueryDataSource sds = MUtil.getPowerQueryDataSource(table);
          if (sds != null)
                inputDS  = sds.resolveDataSet();
                else inputDS  = MUtil.getStepAttachment(table);

          MIRBridgeLib.addSourceClassifier(outMap, inputDS);

          String pivotColumnName    = pivotColumn.getValue();
          String valueColumnName    = valueColumn.getValue();

          // The pivot and value columns are fetched from the previous step by the names their
          // arguments hold, so they can serve as control and source of the mapping below.
          MIRFeature pivotCol  = Util.getPreviousStepColumn(inputDS, pivotColumnName,    true);
          MIRFeature valueCol  = Util.getPreviousStepColumn(inputDS, valueColumnName,    true);

          // For a literal list of new names, no names step is added as a source. Both forms
          // take the mapping path below.
          MIRDataSet namesDS = null;
          if (newColumnNames instanceof Sequence)
              ((Sequence) newColumnNames).getValues();
              else { namesDS = MUtil.getStepAttachment(newColumnNames);
                     if (namesDS != null)
                         MIRBridgeLib.addSourceClassifier(outMap, namesDS);
                    }
                     // Propagation comes first so that the two copied columns exist and can then
                     // be removed from the output. After that, the pivot and value columns appear
                     // only as inputs of the mapping.
                     Util.propagateFeatures(inputDS, output);
                     Util.deleteColumn(Util.getStepColumn(output, pivotColumnName, false));
                     Util.deleteColumn(Util.getStepColumn(output, valueColumnName, false));
                     // the pivoted columns are collapsed into a single "*" column
                     MIRFeatureMap pm = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(output, "*", true), true);
                     pm.setOperation(aggrFunctionName);
                     MIRBridgeLib.addControlFeature(pm, pivotCol);
                     MIRBridgeLib.addSourceFeature(pm, valueCol);
                     // Each column of a names step becomes a control, because its values supply
                     // the names of the pivoted columns.
                     if (namesDS != null)
                       for (MIRFeature f : namesDS.getFeatures())
                         MIRBridgeLib.addControlFeature(pm, f);
       }

      return result;
     }
  }
