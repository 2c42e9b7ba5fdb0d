/*
 * Builds the lineage of a Table.ColumnNames step: it creates the step's output dataset, returns it
 * as the only result, and adds the input table's dataset as a source of its classifier map. When
 * the input atom carries an operation, every input column feeds one "*" output column, because
 * that function supplies the names. Otherwise the input's features are propagated to the output
 * unchanged.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Table_ColumnNames extends PowerQueryHandlerBase
  {
    public Table_ColumnNames(PowerQueryParseContext context)
     {
       super(context);
     }

    protected List<MIRObject> handle(List<? extends ExecutionAtom> argList, ExecutionAtom parent, MIRModel model) throws MIRException
     {
       List<MIRObject> result = new LinkedList<MIRObject>();
       ExecutionAtom input = null;

       // Arguments arrive as Pairs whose right side holds the value. A missing or non-Pair first
       // argument leaves input null, and then only the empty output dataset is returned.
       if (argList.size() >= 1 && argList.get(0) instanceof Pair)
         input  = ((Pair) argList.get(0)).getRight();

       MIRNamespace stepsNS = this.getStepsNamespace();
       MIRDataSet output = Util.createStepClassifier(this, stepsNS);
       result.add(output);
       MIRClassifierMap outMap = MIRBridgeLib.getDestinationOfClassifierMap(output, true);

       if (input != null)
        {
          MIRDataSet  inputDS  = MUtil.getResolvedStepAttachment(input, stepsNS);
          MIRDataAttribute inputColumn = MUtil.getStepColumnAttachment(input);

          // When the atom resolves to a single column rather than a step, a classifier is built
          // around that column so it can still serve as a source.
          if (inputDS==null & inputColumn!=null)
             inputDS = Util.createStepClassifier(inputColumn, stepsNS);

          if (inputDS != null)
            MIRBridgeLib.addSourceClassifier(outMap, inputDS);

          String op = input.getOperation();
          // A null or empty operation means the input is a plain reference, so the else branch
          // copies its features.
          if (op != null && !op.isEmpty())
           {
             BLIB.DBG_DEBUG.log("Table.ColumnNames() not supported, because the column names are specified by function '" + op + "'");
             MIRFeature outColumn = Util.getStepColumn(output, "*", true);
             if (inputDS != null)
               for (MIRFeature c : inputDS.getFeatures())
                  Util.connectColumns(c, outColumn);
           }
              else if (inputDS != null)
                      Util.propagateFeatures(inputDS, output);
        }

      return result;
     }
  }
