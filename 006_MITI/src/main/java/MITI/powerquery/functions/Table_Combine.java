/*
 * Models Table.Combine. The first argument, a Sequence of tables, becomes a list of input
 * datasets, and each of them is added as a source of the step's single output dataset. For each
 * input, every feature is mapped onto an output column fetched by that feature's physical name.
 * When a second argument is present the loop is skipped, so only the empty output dataset is
 * returned.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Table_Combine extends PowerQueryHandlerBase
  {
    public Table_Combine(PowerQueryParseContext context)
     {
       super(context);
     }

    protected List<MIRObject> handle(List<? extends ExecutionAtom> argList, ExecutionAtom parent, MIRModel model) throws MIRException
     {
       List<MIRObject> result = new LinkedList<MIRObject>();
       ExecutionAtom tables = null;
       ExecutionAtom columns = null;

       if (argList.size() >= 1 && argList.get(0) instanceof Pair)
          tables  = ((Pair) argList.get(0)).getRight();

       if (argList.size() >= 2 && argList.get(1) instanceof Pair)
          columns  = ((Pair) argList.get(1)).getRight();


       MIRNamespace stepsNS = this.getStepsNamespace();
       MIRDataSet output = Util.createStepClassifier(this, stepsNS);
       result.add(output);
       List<MIRDataSet> inputTables = new ArrayList<MIRDataSet>();
       // Attachments of other kinds are skipped. MIRDimension items get a step classifier in the
       // steps namespace, and PowerQueryDataSource items are resolved to their dataset.
       if (tables instanceof Sequence)
         {
           for (MIRObject o : tables.getAttachments())
               if (o instanceof MIRDataSet)                   inputTables.add((MIRDataSet) o);
                 else if (o instanceof MIRDimension)          inputTables.add(Util.createStepClassifier((MIRDimension) o, stepsNS));
                 else if (o instanceof PowerQueryDataSource)  inputTables.add(((PowerQueryDataSource) o).resolveDataSet());
         }

       if (columns == null)
        for (MIRDataSet ds : inputTables)
          {
            MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(output, true), ds);
            Set<MIRFeature> fe = ds.getFeatures();
            // An input with no known features still gets a "*" column on the output, standing for
            // its columns whose names are not known.
            if (fe.isEmpty())
               Util.getStepColumn(output, "*", true);
                else for (MIRFeature f : fe)
                       MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(output, MIRBridgeLib.getPhysicalName(f), true), true), f);
          }

      return result;
     }
  }
