package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPromptAnswer;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectVisitor;

/**
 * Completes the types of a model, as a traversal of it: a derived type gets the base type of its
 * data type (see MIRBaseTypeList), a column without type the undefined base type.
 */
public class UndefinedBaseTypeSetter implements ObjectVisitor
{
	private final MIRStoreModel model;

	public UndefinedBaseTypeSetter(MIRStoreModel model)
	{
		this.model = model;
	}

	@Override
	public void visit(MIRObject object)
	{
		if (object instanceof MIRDerivedType)
		{
			MIRDerivedType type = (MIRDerivedType) object;
			type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
		}
		else if (object instanceof MIRFeature && !(object instanceof MIRPromptAnswer) && ((MIRFeature) object).getType() == null)
		{
			((MIRFeature) object).addType(MIRTypeLib.getUndefinedBaseType(model));
		}
	}
}
