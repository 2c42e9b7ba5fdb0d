/*
 * Describes a use case holding includes, extends, extension points and subject classifiers. Each
 * is read as a collection, grown through its add method, and the type is tagged USECASE.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

public interface UMLUseCase extends UMLBehavioredClassifier {

    Collection<UMLInclude> getInclude();

    void addInclude(UMLInclude value);

    Collection<UMLExtend> getExtend();

    void addExtend(UMLExtend value);

    Collection<UMLExtensionPoint> getExtensionPoint();

    void addExtensionPoint(UMLExtensionPoint value);

    Collection<UMLClassifier> getSubject();

    void addSubject(UMLClassifier value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.USECASE;
    }

}
