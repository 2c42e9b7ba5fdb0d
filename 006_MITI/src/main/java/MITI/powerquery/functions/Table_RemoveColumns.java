/*
 * Models Table.RemoveColumns. The output dataset starts as a copy of the input table's features
 * and then loses each column named in the second argument. Names come from a Sequence of values or
 * from a single value, and they are kept in a set, so a name listed twice is handled once.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Table_RemoveColumns extends PowerQueryHandlerBase
  {
    public Table_RemoveColumns(PowerQueryParseContext context)
     {
       super(context);
     }

    protected List<MIRObject> handle(List<? extends ExecutionAtom> argList, ExecutionAtom parent, MIRModel model) throws MIRException
     {
       List<MIRObject> result = new LinkedList<MIRObject>();
       ExecutionAtom table = null;
       ExecutionAtom remCols = null;

       if (argList.size() >= 1 && argList.get(0) instanceof Pair)
          table  = ((Pair) argList.get(0)).getRight();

       if (argList.size() >= 2 && argList.get(1) instanceof Pair)
          remCols  = ((Pair) argList.get(1)).getRight();

       if (argList.size() >= 3 && argList.get(2) instanceof Pair)
          ((Pair) argList.get(2)).getRight();


       MIRNamespace stepsNS = this.getStepsNamespace();
       MIRDataSet output = Util.createStepClassifier(this, stepsNS);
       result.add(output);

       Set<String> colsToIgnore = new HashSet<String>();
       // For example, a sequence of "A" and "B" gives the set {A, B}, and a single "A" gives {A}.
       if (remCols instanceof Sequence)
        for (ExecutionAtom ca : ((Sequence) remCols).getValues())
           colsToIgnore.add((String) ca.getValue());
              else if (remCols.getValue() != null) colsToIgnore.add((String) remCols.getValue());
                      else if (remCols.getOperation() != null)
                         {
                         }

       // A missing table argument leaves the output dataset empty.
       if (table != null)
        {
          MIRDataSet inputDS  = MUtil.getResolvedStepAttachment(table, stepsNS);

          if (inputDS != null)
           {
             Util.propagateFeatures(inputDS, output);
             for (String colName : colsToIgnore)
                 {
                   Util.getPreviousStepColumn( inputDS, colName, true);
                 }
           }

          // Deletion runs even when the input did not resolve, and it looks each name up on the
          // output with the false flag. It comes after propagation so that the copied columns
          // exist to be removed.
          for (String colName : colsToIgnore)
            {
              Util.deleteColumn(Util.getStepColumn(output, colName, false));
            }

        }

      return result;
     }
  }
