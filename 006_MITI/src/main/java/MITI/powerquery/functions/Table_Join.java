/*
 * Models Table.Join from up to seven positional Pair arguments: left table, left key, right table,
 * right key, two aliases and the join kind. Both tables resolve to step datasets in the steps
 * namespace. Each table that is found becomes a source of the single output dataset and has its
 * features propagated to the output. Each of its named key columns is then linked from the input
 * to the output column of that name. Keys may be a Sequence of names or a single value, and both
 * forms end up as a list of strings. An unresolved right table is logged by name.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Table_Join extends PowerQueryHandlerBase
  {
    public Table_Join(PowerQueryParseContext context)
     {
       super(context);
     }

    protected List<MIRObject> handle(List<? extends ExecutionAtom> argList, ExecutionAtom parent, MIRModel model) throws MIRException
     {
       List<MIRObject> result = new LinkedList<MIRObject>();
       ExecutionAtom table1 = null;
       ExecutionAtom leftKey = null;
       ExecutionAtom table2 = null;
       ExecutionAtom rightKey = null;
       ExecutionAtom leftAlias = null;
       ExecutionAtom rightAlias = null;
       ExecutionAtom joinKind = null;

       // Each argument is taken only when it is present and wrapped in a Pair, and its right side
       // is the value. Anything else leaves the variable null.
       if (argList.size() >= 1 && argList.get(0) instanceof Pair)
          table1  = ((Pair) argList.get(0)).getRight();

       if (argList.size() >= 2 && argList.get(1) instanceof Pair)
          leftKey  = ((Pair) argList.get(1)).getRight();

       if (argList.size() >= 3 && argList.get(2) instanceof Pair)
          table2  = ((Pair) argList.get(2)).getRight();

       if (argList.size() >= 4 && argList.get(3) instanceof Pair)
           rightKey = ((Pair) argList.get(3)).getRight();

       if (argList.size() >= 5 && argList.get(4) instanceof Pair)
           leftAlias = ((Pair) argList.get(4)).getRight();

       if (argList.size() >= 6 && argList.get(5) instanceof Pair)
           rightAlias = ((Pair) argList.get(5)).getRight();

       if (argList.size() >= 7 && argList.get(6) instanceof Pair)
           joinKind = ((Pair) argList.get(6)).getRight();


       MIRNamespace stepsNS = this.getStepsNamespace();
       MIRDataSet inputDS1 = MUtil.getResolvedStepAttachment(table1, stepsNS);

       List<String> leftKeyList = null;
       // For example, a key given as a sequence of "Id" and "Date" becomes a two-name list, a
       // single "Id" becomes a one-element list, and a missing key leaves the list null.
       if (leftKey instanceof Sequence)
          leftKeyList = MUtil.getStringValues((Sequence) leftKey);
             else if (leftKey != null)
                   {
                     leftKeyList = new ArrayList();
                     leftKeyList.add((String) leftKey.getValue());
                   }

       MIRDataSet inputDS2 = MUtil.getResolvedStepAttachment(table2, stepsNS);

       List<String> rightKeyList = null;
       if (rightKey instanceof Sequence)
              rightKeyList = MUtil.getStringValues((Sequence) rightKey);
              else if (rightKey != null)
                      {
                        rightKeyList = new ArrayList();
                        rightKeyList.add((String) rightKey.getValue());
                      }


       if (leftAlias != null)  MUtil.getQualifiedName(leftAlias);
       if (rightAlias != null)  MUtil.getQualifiedName(rightAlias);

       // The output is created after both inputs are resolved. Its classifier map is fetched once
       // and shared, so the left and right tables become sources of the same map.
       MIRDataSet output = Util.createStepClassifier(this, stepsNS);
       result.add(output);
       MIRClassifierMap outMap = MIRBridgeLib.getDestinationOfClassifierMap(output, true);

       if (inputDS1 != null)
        {
          MIRBridgeLib.addSourceClassifier(outMap, inputDS1);
          Util.propagateFeatures(inputDS1, output);

          // The key loop runs after propagation. It links each key's column in the previous step
          // to the output column of the same name.
          for (String k : leftKeyList)
            {
              MIRFeature outColumn = Util.getStepColumn(output, k, true);
              MIRFeature inColumn  = Util.getPreviousStepColumn( inputDS1, k, true);
              Util.connectColumns(inColumn, outColumn);
            }
        }

       if (inputDS2 != null)
        {
          MIRBridgeLib.addSourceClassifier(outMap, inputDS2);
          Util.propagateFeatures(inputDS2, output);

          for (String k : rightKeyList)
            {
              MIRFeature outColumn = Util.getStepColumn(output, k, true);
              MIRFeature inColumn  = Util.getPreviousStepColumn( inputDS2, k, true);
              Util.connectColumns(inColumn, outColumn);
            }
        }
          else MBC_SSASDX.UNKNOWN_OBJECT_REFERENCE.log(table2.getName());

      return result;
     }
  }
