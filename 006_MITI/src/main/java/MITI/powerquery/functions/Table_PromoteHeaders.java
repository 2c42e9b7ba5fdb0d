/*
 * Models Table.PromoteHeaders. The step's single output dataset gets a "*" column before anything
 * else. Then, when the input table resolves to a step dataset, the input's features are propagated
 * to the output and every one of them is also linked into "*". A missing or unresolved table
 * leaves the output holding only "*".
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
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Table_PromoteHeaders extends PowerQueryHandlerBase
  {
    public Table_PromoteHeaders(PowerQueryParseContext context)
     {
       super(context);
     }

    protected List<MIRObject> handle(List<? extends ExecutionAtom> argList, ExecutionAtom parent, MIRModel model) throws MIRException
     {
       List<MIRObject> result = new LinkedList<MIRObject>();
       ExecutionAtom table1 = null;
       ExecutionAtom options2 = null;

       if (argList.size() >= 1 && argList.get(0) instanceof Pair)
          table1  = ((Pair) argList.get(0)).getRight();

       if (argList.size() >= 2 && argList.get(1) instanceof Pair)
          options2  = ((Pair) argList.get(1)).getRight();



       MIRNamespace stepsNS = this.getStepsNamespace();
       MIRDataSet output = Util.createStepClassifier(this, stepsNS);
       result.add(output);
       // The "*" column is created even without an input table, so the output always has it.
       MIRFeature outColumn = Util.getStepColumn(output, "*", true);

       if (options2 instanceof Sequence)
         MUtil.getOption((Sequence) options2, "PromoteAllScalars");



       if (table1 != null)
        {
          MIRDataSet inputDS  = MUtil.getResolvedStepAttachment(table1, stepsNS);

          if (inputDS != null)
           {
             Util.propagateFeatures(inputDS, output);
             // Linking every input column to "*" records that the promoted names come from the
             // table's data rather than from the input's column names.
             for (MIRFeature f : inputDS.getFeatures())
                Util.connectColumns(f, outColumn);
           }
        }

      return result;
     }
  }
