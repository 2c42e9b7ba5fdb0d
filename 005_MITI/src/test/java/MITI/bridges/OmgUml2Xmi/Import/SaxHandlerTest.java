/*
 * Writes an XMI string to a temporary file, parses it through a SaxHandler and reads the model
 * back through the handler's getters, checking names, flags, multiplicities, links and the logged
 * codes. The main case mixes child references, attribute references and library hrefs, and refers
 * forward to elements declared later; the second only checks that an older header layout still
 * yields a named model. Each test builds its own logger and handler.
 */
package MITI.bridges.OmgUml2Xmi.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.OmgUml2Xmi.Common.xmi.XMI;
import MITI.bridges.OmgUml2Xmi.uml.*;
import MITI.util.log.BufferedLogger;
import MITI.util.log.LogEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reads a small UML 2 XMI file, written the way common UML tools write them (typed elements with
 * child references, and Eclipse-style elements without xmi:type with references as attributes),
 * through the SAX handler, and checks the UML objects and their links.
 */
public class SaxHandlerTest {

	/**
	 * The final empty element makes String.join end the text with a newline. Several references
	 * point forward, such as C2 and A1 from a2 and T1 from the return parameter; X1 uses the
	 * abstract metaclass uml:Classifier, and D1 has no name.
	 */
	private static final String XMI_FILE = String.join("\n",
		"<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
		"<xmi:XMI xmi:version=\"2.1\" xmlns:xmi=\"http://schema.omg.org/spec/XMI/2.1\"",
		"    xmlns:uml=\"http://schema.omg.org/spec/UML/2.1\" xmlns:shop=\"http://example.org/shop\">",
		"  <xmi:Documentation exporter=\"Modeler\" exporterVersion=\"7.1\"/>",
		"  <uml:Model xmi:type=\"uml:Model\" xmi:id=\"m1\" name=\"Shop\">",
		"    <ownedComment xmi:type=\"uml:Comment\" xmi:id=\"c0\" body=\"A small shop\">",
		"      <annotatedElement xmi:idref=\"m1\"/>",
		"    </ownedComment>",
		"    <packagedElement xmi:type=\"uml:Package\" xmi:id=\"p1\" name=\"orders\">",
		"      <packagedElement xmi:type=\"uml:Class\" xmi:id=\"C1\" name=\"Customer\" isAbstract=\"true\">",
		"        <ownedAttribute xmi:type=\"uml:Property\" xmi:id=\"a1\" name=\"name\" visibility=\"private\">",
		"          <type href=\"http://www.omg.org/spec/UML/20110701/PrimitiveTypes.xmi#String\"/>",
		"          <lowerValue xmi:type=\"uml:LiteralInteger\" xmi:id=\"a1l\" value=\"1\"/>",
		"          <upperValue xmi:type=\"uml:LiteralUnlimitedNatural\" xmi:id=\"a1u\" value=\"1\"/>",
		"        </ownedAttribute>",
		"        <ownedAttribute xmi:id=\"a2\" name=\"orders\" type=\"C2\" association=\"A1\" aggregation=\"shared\">",
		"          <lowerValue xmi:type=\"uml:LiteralInteger\" xmi:id=\"a2l\"/>",
		"          <upperValue xmi:type=\"uml:LiteralUnlimitedNatural\" xmi:id=\"a2u\" value=\"*\"/>",
		"        </ownedAttribute>",
		"        <ownedOperation xmi:id=\"o1\" name=\"total\">",
		"          <ownedParameter xmi:id=\"o1r\" name=\"return\" direction=\"return\" type=\"T1\"/>",
		"        </ownedOperation>",
		"        <xmi:Extension extender=\"Modeler\"><note text=\"skipped\"/></xmi:Extension>",
		"      </packagedElement>",
		"      <packagedElement xmi:type=\"uml:Class\" xmi:id=\"C3\" name=\"VipCustomer\">",
		"        <generalization xmi:id=\"g1\" general=\"C1\"/>",
		"      </packagedElement>",
		"      <packagedElement xmi:type=\"uml:Class\" xmi:id=\"C2\" name=\"Order\">",
		"        <ownedAttribute xmi:type=\"uml:Property\" xmi:id=\"a3\" name=\"status\">",
		"          <type xmi:idref=\"E1\"/>",
		"        </ownedAttribute>",
		"        <ownedAttribute xmi:type=\"uml:Property\" xmi:id=\"a5\" name=\"amount\">",
		"          <type xmi:type=\"uml:PrimitiveType\" href=\"pathmap://UML_LIBRARIES/UMLPrimitiveTypes.library.uml#Integer\"/>",
		"        </ownedAttribute>",
		"        <interfaceRealization xmi:id=\"r1\" client=\"C2\" supplier=\"I1\" contract=\"I1\"/>",
		"      </packagedElement>",
		"      <packagedElement xmi:type=\"uml:Association\" xmi:id=\"A1\" name=\"places\" memberEnd=\"a2 a4\">",
		"        <ownedEnd xmi:type=\"uml:Property\" xmi:id=\"a4\" name=\"customer\" type=\"C1\" association=\"A1\">",
		"          <lowerValue xmi:type=\"uml:LiteralInteger\" xmi:id=\"a4l\" value=\"1\"/>",
		"          <upperValue xmi:type=\"uml:LiteralUnlimitedNatural\" xmi:id=\"a4u\" value=\"1\"/>",
		"        </ownedEnd>",
		"      </packagedElement>",
		"      <packagedElement xmi:type=\"uml:Enumeration\" xmi:id=\"E1\" name=\"Status\">",
		"        <ownedLiteral xmi:type=\"uml:EnumerationLiteral\" xmi:id=\"E1a\" name=\"OPEN\"/>",
		"        <ownedLiteral xmi:id=\"E1b\" name=\"CLOSED\"/>",
		"      </packagedElement>",
		"      <packagedElement xmi:type=\"uml:DataType\" xmi:id=\"T1\" name=\"Money\"/>",
		"      <packagedElement xmi:type=\"uml:Interface\" xmi:id=\"I1\" name=\"Billable\"/>",
		"      <packagedElement xmi:type=\"uml:Dependency\" xmi:id=\"D1\" client=\"C3\" supplier=\"C2\"/>",
		"      <packagedElement xmi:type=\"uml:Classifier\" xmi:id=\"X1\" name=\"abstract\">",
		"        <ownedAttribute xmi:type=\"uml:Property\" xmi:id=\"X1a\" name=\"dropped\"/>",
		"      </packagedElement>",
		"    </packagedElement>",
		"  </uml:Model>",
		"  <shop:entity xmi:id=\"s1\" base_Class=\"C1\"/>",
		"</xmi:XMI>", "");

	/**
	 * JUnit gives each test a fresh directory and removes it afterwards, so the tests' files never
	 * clash.
	 */
	@TempDir
	Path dir;

	@Test
	public void readsModel() throws Exception {
		File file = dir.resolve("shop.xmi").toFile();
		Files.writeString(file.toPath(), XMI_FILE, StandardCharsets.UTF_8);
		BufferedLogger logger = new BufferedLogger();
		SaxHandler handler = new SaxHandler(logger);
		// The default factory is not namespace aware, so the handler receives qualified names such
		// as xmi:XMI and uml:Model with prefixes as written.
		SAXParserFactory.newInstance().newSAXParser().parse(file, handler);

		XMI xmi = handler.getXMI();
		UMLModel model = handler.getModel();
		assertEquals("Shop", model.getName());
		// Equality with a one-element list shows the model is the only content: neither the
		// documentation nor the shop:entity element is added there.
		assertEquals(List.of(model), xmi.getContents());
		assertEquals("Modeler", xmi.getDocumentations().get(0).getExporter());
		UMLComment comment = (UMLComment)model.getOwnedComment().iterator().next();
		assertEquals("A small shop", comment.getBody());
		// annotatedElement points back to m1, the model still open around the comment, yet it must
		// resolve to that model.
		assertEquals(List.of(model), new ArrayList<>(comment.getAnnotatedElement()));

		// the package and its elements; the element of an abstract metaclass is dropped
		UMLPackage orders = (UMLPackage)model.getPackagedElement().iterator().next();
		assertEquals("orders", orders.getName());
		// The file has no owner attribute, so the owner comes from the nesting of packagedElement
		// in the model.
		assertSame(model, orders.getOwner());
		List<UMLPackageableElement> elements = new ArrayList<>(orders.getPackagedElement());
		// D1 is the only child without a name, so filtering out dependencies leaves named
		// elements; seven names in file order, with none for X1, show that order is kept and the
		// abstract classifier dropped.
		assertEquals(List.of("Customer", "VipCustomer", "Order", "places", "Status", "Money", "Billable"),
				elements.stream().filter(e -> !(e instanceof UMLDependency)).map(UMLNamedElement::getName).toList());
		// These casts by index rely on D1 following Billable and on X1 being absent.
		UMLClass customer = (UMLClass)elements.get(0);
		UMLClass vip = (UMLClass)elements.get(1);
		UMLClass order = (UMLClass)elements.get(2);
		UMLAssociation places = (UMLAssociation)elements.get(3);
		UMLEnumeration status = (UMLEnumeration)elements.get(4);
		UMLDataType money = (UMLDataType)elements.get(5);
		UMLInterface billable = (UMLInterface)elements.get(6);
		assertTrue(customer.getIsAbstract());
		assertFalse(vip.getIsAbstract());

		// typed attributes with multiplicities, types from a library by href
		List<UMLProperty> attributes = new ArrayList<>(customer.getOwnedAttribute());
		UMLProperty name = attributes.get(0);
		assertEquals(UMLVisibilityKind.PRIVATE, name.getVisibility());
		// a1's type is only an href into an outside library, with no matching element in the file;
		// the test still expects a primitive type named after the part after '#'.
		assertTrue(name.getType() instanceof UMLPrimitiveType);
		assertEquals("String", name.getType().getName());
		// Lower comes back as the int 1, while upper stays the text "1", since the upper field is
		// a String that also holds "*".
		assertEquals(1, name.getLower());
		assertEquals("1", name.getUpper());
		assertSame(customer, name.getOwner());
		UMLProperty ordersEnd = attributes.get(1);
		// a2 has no xmi:type, and its type is an attribute pointing to a class declared later.
		assertSame(order, ordersEnd.getType());
		// a2l has no value attribute, and the expected lower is 0.
		assertEquals(0, ordersEnd.getLower());
		assertEquals("*", ordersEnd.getUpper());
		assertEquals(UMLAggregationKind.SHARED, ordersEnd.getAggregation());
		assertSame(places, ordersEnd.getAssociation());
		List<UMLProperty> orderAttributes = new ArrayList<>(order.getOwnedAttribute());
		assertSame(status, orderAttributes.get(0).getType());
		assertEquals("Integer", orderAttributes.get(1).getType().getName());

		// the association: member ends in order, one of them owned by the association
		UMLProperty customerEnd = places.getOwnedEnd().iterator().next();
		// memberEnd lists two ids separated by a space; the expected order follows it although a2
		// is owned by Customer and a4 by the association.
		assertEquals(List.of(ordersEnd, customerEnd), new ArrayList<>(places.getMemberEnd()));
		assertSame(customer, customerEnd.getType());
		assertSame(places, customerEnd.getAssociation());
		assertEquals(1, customerEnd.getLower());
		assertEquals("1", customerEnd.getUpper());

		// the operation and its return parameter
		UMLOperation total = customer.getOwnedOperation().iterator().next();
		UMLParameter result = total.getOwnedParameter().iterator().next();
		assertEquals("total", total.getName());
		// type T1 refers forward to the data type Money.
		assertEquals(UMLParameterDirectionKind.RETURN, result.getDirection());
		assertSame(money, result.getType());

		// generalization, interface realization, dependency
		UMLGeneralization generalization = vip.getGeneralization().iterator().next();
		assertSame(customer, generalization.getGeneral());
		// The generalization names only its general, so the specific is expected to be the
		// enclosing class, VipCustomer.
		assertSame(vip, generalization.getSpecific());
		UMLInterfaceRealization realization = order.getInterfaceRealization().iterator().next();
		// contract comes as an attribute and resolves to the interface declared after Order.
		assertSame(billable, realization.getContract());
		assertEquals(List.of(order), new ArrayList<>(realization.getClient()));
		UMLDependency dependency = (UMLDependency)orders.getPackagedElement().stream().filter(e -> e instanceof UMLDependency).findFirst().get();
		assertEquals(List.of(vip), new ArrayList<>(dependency.getClient()));
		assertEquals(List.of(order), new ArrayList<>(dependency.getSupplier()));

		// the enumeration and its literals
		assertEquals(List.of("OPEN", "CLOSED"), status.getOwnedLiteral().stream().map(UMLNamedElement::getName).toList());
		// E1b has no xmi:type but is still expected as the second literal.
		assertSame(status, status.getOwnedLiteral().iterator().next().getOwner());

		// every reference resolved: no relationship warning, the abstract classifier reported
		List<String> codes = logger.getEvents().stream().map(LogEvent::getCode).toList();
		// W0004 is the linking warning, so its absence shows every reference above, forward ones
		// included, found its target.
		assertFalse(codes.contains("MBI_UML2XMI_W0004"), codes.toString());
		// contains passes on one or more unknown-tag warnings, so it does not pin which tag
		// produced them.
		assertTrue(codes.contains("MBI_UML2XMI_W0001"), codes.toString());
		// I0007 reports the exporter and exporterVersion attributes of the Documentation element.
		assertTrue(codes.contains("MBI_UML2XMI_I0007"), codes.toString());
	}

	@Test
	public void readsOldHeaderWithoutVersion() throws Exception {
		File file = dir.resolve("old.xmi").toFile();
		// Uses the older dotted layout, XMI.header, XMI.metamodel and XMI.content with an
		// xmi.version attribute, and declares no namespaces; the undeclared uml: prefix is
		// accepted because the parser is not namespace aware.
		Files.writeString(file.toPath(), "<XMI xmi.version=\"1.2\"><XMI.header><XMI.metamodel xmi.name=\"UML\"/></XMI.header>"
				+ "<XMI.content><uml:Model xmi:id=\"m1\" name=\"Old\"/></XMI.content></XMI>", StandardCharsets.UTF_8);
		SaxHandler handler = new SaxHandler(new BufferedLogger());
		SAXParserFactory.newInstance().newSAXParser().parse(file, handler);
		// Only the model name is asserted; no logged code is checked here.
		assertEquals("Old", handler.getModel().getName());
	}
}
