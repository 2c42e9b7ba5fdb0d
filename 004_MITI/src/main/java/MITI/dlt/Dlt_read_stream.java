/*
 * Turns a streaming read call found in analyzed code into model objects: the first parameter gives
 * a table name, which gets a schema if it has none, and Transformations.loadTable loads it as a
 * "ReadStream".
 */
package MITI.dlt;

import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.List;

public class Dlt_read_stream extends TransformationHandlerBase{

    @Override
    protected List<MIRObject> handle(List<? extends ExecutionAtom> parameters, ExecutionAtom t, MIRModel model) {
        // Only the first parameter is used, and an empty list makes get(0) throw.
        ExecutionAtom databaseParam = parameters.get(0);
        String tableName = "";

        if(databaseParam instanceof Pair){
            Pair pair = (Pair)databaseParam;
            tableName = pair.getRight().getValue();
        }else{
            tableName = databaseParam.getValue();
        }

        // Unqualified names refer to tables of the LIVE schema
        if(tableName.indexOf(".")==-1){
            // Example: events becomes LIVE.events, while raw.events has a dot and passes through
            // unchanged.
            tableName = "LIVE." + tableName;
        }

        return Transformations.loadTable(tableName,"ReadStream",(MIRDiModel)model);
    }
}
