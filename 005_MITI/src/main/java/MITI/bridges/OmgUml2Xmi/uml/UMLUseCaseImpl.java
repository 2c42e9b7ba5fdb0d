/*
 * Backs each relationship with its own ArrayList. No add method sets a back reference on the added
 * include, extend, extension point or subject.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

public class UMLUseCaseImpl extends UMLBehavioredClassifierImpl implements UMLUseCase {

    /**
     * All four lists start empty and are returned directly, so callers can change them. The adds
     * keep order and accept duplicates and nulls.
     */
    private Collection<UMLInclude> include = new ArrayList<>();
    private Collection<UMLExtend> extend = new ArrayList<>();
    private Collection<UMLExtensionPoint> extensionPoint = new ArrayList<>();
    private Collection<UMLClassifier> subject = new ArrayList<>();

    @Override
    public Collection<UMLInclude> getInclude() {
        return include;
    }

    @Override
    public void addInclude(UMLInclude value) {
        this.include.add(value);
    }

    @Override
    public Collection<UMLExtend> getExtend() {
        return extend;
    }

    @Override
    public void addExtend(UMLExtend value) {
        this.extend.add(value);
    }

    @Override
    public Collection<UMLExtensionPoint> getExtensionPoint() {
        return extensionPoint;
    }

    @Override
    public void addExtensionPoint(UMLExtensionPoint value) {
        this.extensionPoint.add(value);
    }

    @Override
    public Collection<UMLClassifier> getSubject() {
        return subject;
    }

    @Override
    public void addSubject(UMLClassifier value) {
        this.subject.add(value);
    }

    /**
     * Answers true for USECASE only.
     */
    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLUseCase.getUMLElementType() == type;
    }
    
}
