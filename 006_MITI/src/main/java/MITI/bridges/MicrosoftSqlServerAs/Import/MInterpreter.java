/*
 * Interprets parsed Power Query (M) expressions for the tabular model import by turning each
 * operator into an ExecutionAtom with model objects attached. interpretOperator is the central
 * dispatcher: record "[]" and list "{}" literals become Sequence atoms, and "type table" builds a
 * class of attributes. Field access and row lookup on an atom that already carries attachments
 * resolve against the attached step data set, table dimension or PowerQueryDataSource. Other
 * two-operand operators get a readable expression text from toString. When no case yields a
 * result, the owner atom is returned unchanged, so navigation steps that only add parameters to a
 * data source pass their owner through.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.code.analyzer.CodeInterpreter;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.ColumnSelection;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.RowSelection;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPromptAnswer;
import MITI.sdk.MIRTypeValue;
import MITI.util.StringUtil;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Microsoft SQL Server AS import module
 * 
 */
public class MInterpreter extends CodeInterpreter
{
    
    public MInterpreter(MIRClassifier inModel) 
    {
        if (inModel != null)
        {
            TabularModelUtil.getStepFolder(inModel.getNamespace());
        }
    }
    
    /**
     * Only the "[]" operator is treated as a condition; every other name, whatever the value, is
     * not.
     */
    @Override
    protected boolean isCondition(String name, ExecutionAtom value)
    {
        if ("[]".equals(name))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns a new or merged atom, or the owner itself (possibly null) when no branch assigns a
     * result.
     */
    @Override
    protected ExecutionAtom interpretOperator(String operation, ExecutionAtom owner, List<ExecutionAtom> operands)
    {
        // Determine atom value
        ExecutionAtom result = null;
        if ("[]".equals(operation))
        {
            // With no owner, "[]" is a record literal whose operands are its fields, not a field
            // access.
            if (owner == null)
            {
                // The sequence name is built from the operand names with a comma separator, so a
                // record with fields a and b is named from "a" and "b".
                List<String> names = operands.stream().map(o -> o.getName()).collect(Collectors.toList());
                Sequence seq = new Sequence("[" + StringUtil.join(names, ",") + "]");
                seq.setOriginalType("RECORD");
                result = seq;
                //
                for (ExecutionAtom operand : operands)
                {
                    seq.addValue(operand);
                    String operandAtomName = operand.getName();
                    String operandAtomOperation = operand.getOperation();
                    // An empty operation counts as no operation here and clears attachments, but
                    // the next test attaches a type value only when the operation is null.
                    if ((operandAtomOperation == null || operandAtomOperation.isEmpty()))
                    {
                        // Operands without an operation keep no attachments
                        operand.clearAttachments();
                    }
                    if (operandAtomName != null && !operandAtomName.isEmpty() && operandAtomOperation == null)
                    {
                        // Create and attach a new type value
                        MIRObject attr = new MIRTypeValue();
                        attr.setName(operandAtomName);
                        operand.addAttachment(attr);
                    }
                }
            }
            else if (!owner.getAttachments().isEmpty()) // When the ownerAtom has no attachments, it is not suitable input for a query: we likely must ignore it
            {
                // The lookups are tried in a fixed order: step data set first, then Power Query
                // data source, then table dimension, each only for a single operand.
                MIRDataSet ds = MUtil.getStepAttachment(owner);
                MIRDimension dp = MUtil.getTableAttachment(owner);
                //
                PowerQueryDataSource dqds = MUtil.getPowerQueryDataSource(owner);
                if (ds != null && operands.size() == 1)
                {
                    ExecutionAtom get = operands.get(0);
                    // Resolves the operand name as a column of the previous step; if no column is
                    // found, result stays null and the owner is returned.
                    MIRFeature column = Util.getPreviousStepColumn(ds, get.getName(), true);
                    if (column != null)
                    {
                        result = new ExecutionAtom(operation);
                        result.addAttachment(column);
                    }
                }
                else if (dqds != null && operands.size() == 1)
                {
                    // Add the selected column as a navigation parameter
                    ExecutionAtom col = operands.get(0);
                    String colName = col.getName();
                    // No result atom is made here, so the owner carrying the data source is
                    // returned with one more navigation parameter.
                    dqds.addNavigationParameter(new ColumnSelection(colName));
                }
                else if (dp != null && operands.size() == 1)
                {
                    // Looks the operand name up as a feature of the attached table; an unknown
                    // name leaves result null.
                    MIRFeature attr = dp.getFeature(operands.get(0).getName());
                    if (attr != null)
                    {
                        result = new ExecutionAtom(operation);
                        result.addAttachment(attr);
                    }
                }
            }
        }
        else if ("{}".equals(operation))
        {
            if (owner == null)
            {
                Sequence seq = new Sequence(operation);
                seq.setOriginalType("LIST");
                result = seq;
                //
                for (ExecutionAtom operand : operands)
                {
                    seq.addValue(operand);
                }
            }
            else if (operands.size() == 1)
            {
                // With an owner, "{}" is a row lookup, and only a single record operand is
                // handled.
                ExecutionAtom get = operands.get(0);
                if (get instanceof Sequence)
                {
                    PowerQueryDataSource dqds = MUtil.getPowerQueryDataSource(owner);
                    if (dqds != null)
                    {
                        RowSelection rowSelection = new RowSelection();
                        for(ExecutionAtom criteria : (List<ExecutionAtom>) (List) ((Sequence) get).getValues())
                        {
                            String col = criteria.getName();
                            String val = criteria.getValue();
                            // A criterion without a literal value takes the name of an attached
                            // prompt answer, and an attached table overrides that because it is
                            // checked second.
                            if (val == null)
                            {
                                MIRPromptAnswer pa = MUtil.getPromptAnswerAttachment(criteria);
                                if (pa != null)
                                {
                                    val = pa.getName();
                                }
                                MIRDimension par = MUtil.getTableAttachment(criteria);
                                if (par != null)
                                {
                                    val = par.getName();
                                }
                            }
                            rowSelection.addColumnCriteria(col, val);
                        }
                        dqds.addNavigationParameter(rowSelection);
                    }
                }
            }
        }
        else if ("type".equals(operation))
        {
            if (operands.size() > 1)
            {
                ExecutionAtom kind = operands.get(0);
                ExecutionAtom columnList = operands.get(1);
                if ("table".equals(kind.getValue()) &&
                    columnList instanceof Sequence)
                {
                    List<ExecutionAtom> columns = (List<ExecutionAtom>) (List) ((Sequence)columnList).getValues();
                    MIRClass tcl = new MIRClass();
                    MIRClassType ct = new MIRClassType();
                    ct.addAssociatedClass(tcl);
                    for(ExecutionAtom column : columns)
                    {
                        MIRAttribute col = new MIRAttribute();
                        col.setName(column.getName());
                        tcl.addFeatureUniqueName(col);
                        // The position is the feature count read after the attribute is added, so
                        // it follows the column order of the list.
                        col.setPosition((short)tcl.getFeatureCount());
                    }
                    result = new ExecutionAtom(operation);
                    result.addAttachment(ct);
                }
            }
        }
        else if (operands.size() == 2)
        {
            ExecutionAtom operandA = operands.get(0);
            ExecutionAtom operandB = operands.get(1);
            // For "=", attributes of both operands are merged into one atom and its attachments
            // dropped, so the comparison result points at no model object.
            if (operation.equals("="))
            {
                result = ExecutionAtom.merge(operandA, operandB);
                result.clearAttachments();
            }
            else
            {
                result = new ExecutionAtom("");
            }
            //
            if (operandA != null && operandB != null)
            {
                String operandAOperation = toString(operandA);
                String operandBOperation = toString(operandB);
                String operationDescription = null;
                if (operation.equals("&"))
                {
                    // Values are concatenated only when both sides are constants, for example "ab"
                    // and "c" give "abc"; otherwise only the description is set.
                    if (hasConstantValueString(operandA) && hasConstantValueString(operandB))
                    {
                        result.setValue(operandA.getValue() + operandB.getValue());
                    }
                    operationDescription = operandAOperation + operation + operandBOperation; 
                    // The result is string-typed as soon as either side is, for example a column
                    // concatenated with a string literal.
                    if (ExecutionAtomType.STRING.getName().equals(operandA.getOriginalType()) ||
                        ExecutionAtomType.STRING.getName().equals(operandB.getOriginalType()))
                    {
                        result.setOriginalType(ExecutionAtomType.STRING.getName());
                    }
                }
                else if (operation.equals("="))
                {
                    // When the right side is a string and the merge produced no value, the right
                    // side's operation text is used as the value.
                    if (ExecutionAtomType.STRING.getName().equals(operandB.getOriginalType()) &&
                        result.getValue() == null)
                    {
                        result.setValue(operandB.getOperation());
                    }
                    // Comparisons and all other binary operators are wrapped in parentheses so
                    // nested descriptions stay unambiguous; "&" is not wrapped.
                    operationDescription = "(" + operandAOperation + operation + operandBOperation + ")"; 
                }
                else
                {
                    operationDescription = "(" + operandAOperation + operation + operandBOperation + ")";
                }
                result.setOperation(operationDescription);
            }
        }
        // Return created/modified atom
        if (result == null)
        {
            result = owner;
        }
        return result;
    }
    
    /**
     * A null value is never constant; an empty value counts only when the atom is of string type.
     */
    public static boolean hasConstantValueString(ExecutionAtom atom)
    {
        return (atom.getValue() != null && (atom.getType() == ExecutionAtomType.STRING || !atom.getValue().isEmpty()));
    }
    /**
     * Prefers an existing expression text, then a constant (string constants are wrapped in double
     * quotes), and falls back to the atom name.
     */
    public static String toString(ExecutionAtom atom)
    {
        if (atom.getOperation() != null && !atom.getOperation().isEmpty())
        {
            // Is expression
            return atom.getOperation();
        }
        else if (hasConstantValueString(atom))
        {
            // Is constant
            if (atom.getType() == ExecutionAtomType.STRING)
            {
                return "\"" + atom.getValue() + "\"";
            }
            return "" + atom.getValue();
        }
        // Return atom name as operation because it could be an attribute/variable, etc. 
        return atom.getName();
    }

    /**
     * Function parameters produce no atom in this interpreter.
     */
    @Override
    protected ExecutionAtom interpretFunctionParameter(ExecutionAtom owner)
    {
        return null;
    }

	/**
	 * Built-in types are rendered simply by their toString form.
	 */
	@Override
	protected String inerpretBuiltinType(ExecutionAtomType type) {
		return type.toString();
	}
}
