/*
 * Gives the abstract query classes minimal concrete forms (a query, a builder and an XML factory),
 * then checks building, visiting order, validation and the XML round trip. buildQuery makes one
 * query with an and over or, time interval, after and not branches. RecordingVisitor writes one
 * string per visited node, and VISITS holds the order expected. Because both the built query and
 * the query read back from XML must give the same VISITS list, the XML test also proves that
 * structure and order survive storing.
 */
package com.landetia.jx.internal.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxDateTimeBuilder;
import com.landetia.jx.internal.query.engine.AbstractQueryVisitor;
import com.landetia.jx.internal.query.validation.AbstractQueryValidator;
import com.landetia.jx.internal.query.xml.AbstractQueryXmlFactory;
import com.landetia.jx.internal.query.xml.XmlConstants;
import com.landetia.jx.query.QueryAttribute;
import com.landetia.jx.query.QueryElement;
import com.landetia.jx.query.QuerySortOrder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.MarshalException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.ValidationException;
import javax.xml.bind.annotation.XmlRootElement;

import org.junit.jupiter.api.Test;

class QueryTest
{
    /** The caller's concrete query. */
    @XmlRootElement(name = "query", namespace = XmlConstants.QUERY_NAMESPACE)
    static class TestQuery extends AbstractQuery
    {
        /**
         * JAXB needs a no-argument constructor to create the query when reading. The test also
         * uses it to make a query with no root element, which process refuses.
         */
        TestQuery()
        {
        }

        TestQuery(QueryElement root)
        {
            super(root);
        }
    }

    static class TestQueryBuilder extends AbstractQueryBuilder<TestQuery>
    {
        @Override
        public TestQuery build(QueryElement queryElement)
        {
            // The builder's only job here is to wrap the finished root element in a TestQuery.
            return new TestQuery(queryElement);
        }
    }

    static class TestQueryXmlFactory extends AbstractQueryXmlFactory<TestQuery>
    {
        @Override
        protected List<Class<?>> getRootElements()
        {
            // TestQuery is the only root class the factory is given to bind.
            return List.of(TestQuery.class);
        }
    }

    /** Writes down what it visits. */
    static class RecordingVisitor extends AbstractQueryVisitor
    {
        final List<String> visited = new ArrayList<>();

        @Override
        public void visit(QueryConditionAnd condition)
        {
            visited.add("and");
        }

        @Override
        public void visit(QueryConditionOr condition)
        {
            visited.add("or");
        }

        @Override
        public void visit(QueryConditionNot condition)
        {
            visited.add("not");
        }

        @Override
        public void visit(QueryElementEquivalent element)
        {
            // Records the attribute id and value, for example "equivalent SOURCE=station-1".
            visited.add("equivalent " + element.getAttribute().getId() + "=" + element.getStringValue());
        }

        @Override
        public void visit(QueryElementTimeInterval element)
        {
            visited.add("timeInterval " + element.getStart() + "/" + element.getEnd());
        }

        @Override
        public void visit(QueryElementAfter element)
        {
            // The base visit runs first. The expected list still holds exactly one "after" entry
            // at this point, so only this record appears there.
            super.visit(element);
            visited.add("after " + element.getDate());
        }

        @Override
        public void visit(QueryElementBefore element)
        {
            visited.add("before " + element.getDate());
        }
    }

    /**
     * An anonymous subclass whose id "SOURCE" appears in the recorded strings.
     */
    private static final QueryAttribute SOURCE = new QueryAttribute("SOURCE") {};
    private static final JxDateTime T1 = JxDateTimeBuilder.fromString("2026-01-01T00:00:00Z");
    private static final JxDateTime T2 = JxDateTimeBuilder.fromString("2026-02-01T00:00:00Z");
    /**
     * Children come before their parent: the or's two equivalents and then "or", and "before" and
     * then "not". The single four-operand and call ends with three "and" entries, all after its
     * operands.
     */
    private static final List<String> VISITS = List.of("equivalent SOURCE=station-1", "equivalent SOURCE=station-2", "or",
            "timeInterval 2026-01-01T00:00:00Z/2026-02-01T00:00:00Z", "after 2026-01-01T00:00:00Z", "before 2026-02-01T00:00:00Z", "not", "and", "and", "and");

    private static TestQuery buildQuery()
    {
        TestQueryBuilder builder = new TestQueryBuilder();
        TestQuery query = builder.build(builder.and(
                builder.or(builder.equivalent(SOURCE, "station-1"), builder.equivalent(SOURCE, "station-2")),
                builder.timeInterval(QueryAttribute.TIMESTAMP, T1, T2),
                builder.after(QueryAttribute.TIMESTAMP, T1),
                builder.not(builder.before(QueryAttribute.TIMESTAMP, T2))));
        // Maximum results and sort order are checked after building and again after the XML round
        // trip.
        query.setMaxResults(50);
        query.setSortOrder(QuerySortOrder.SortOrder.DESCENDING, QueryAttribute.TIMESTAMP);
        return query;
    }

    private static List<String> visit(TestQuery query)
    {
        RecordingVisitor visitor = new RecordingVisitor();
        // process walks the query from its root, calling the visit method for each node type.
        visitor.process(query);
        return visitor.visited;
    }

    @Test
    void builtQueryIsVisitedChildrenBeforeTheirParent()
    {
        TestQuery query = buildQuery();
        assertEquals(50, query.getMaxResults());
        assertEquals(QuerySortOrder.SortOrder.DESCENDING, query.getSortOrder().getOrder());
        assertEquals(QueryAttribute.TIMESTAMP, query.getSortOrder().getAttribute());
        assertEquals(VISITS, visit(query));
        // The validator accepts the built query; any refusal would throw IllegalArgumentException
        // and fail the test.
        new AbstractQueryValidator().process(query);
    }

    @Test
    void builderRefusesMissingOperands()
    {
        TestQueryBuilder builder = new TestQueryBuilder();
        QueryElement element = builder.equivalent(SOURCE, "x");
        // An and or an or with a single operand is refused with these exact messages.
        assertEquals("And condition must have more than one element",
                assertThrows(IllegalArgumentException.class, () -> builder.and(element)).getMessage());
        assertEquals("Or condition must have more than one element",
                assertThrows(IllegalArgumentException.class, () -> builder.or(element)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> builder.not(null));
        assertThrows(IllegalArgumentException.class, () -> builder.equivalent(null, "x"));
        assertThrows(IllegalArgumentException.class, () -> builder.after(SOURCE, null));
        assertThrows(IllegalArgumentException.class, () -> builder.timeInterval(SOURCE, T1, null));
        // process refuses both a null query and a query built without a root element.
        assertThrows(IllegalArgumentException.class, () -> new RecordingVisitor().process(null));
        assertThrows(IllegalArgumentException.class, () -> new RecordingVisitor().process(new TestQuery()));
    }

    @Test
    void validatorRefusesIllFormedConditionsAndAfterWithoutADate()
    {
        TestQueryBuilder builder = new TestQueryBuilder();
        QueryConditionAnd and = (QueryConditionAnd) builder.and(builder.equivalent(SOURCE, "a"), builder.equivalent(SOURCE, "b"));
        // The builder accepts two operands, but once one is removed the validator refuses the and.
        // The validator therefore checks operand counts again instead of relying on the builder.
        and.getElements().remove(1);
        assertThrows(IllegalArgumentException.class, () -> new AbstractQueryValidator().process(builder.build(and)));

        QueryConditionOr or = (QueryConditionOr) builder.or(builder.equivalent(SOURCE, "a"), builder.equivalent(SOURCE, "b"));
        // An or left with no operands is refused.
        or.getElements().clear();
        assertThrows(IllegalArgumentException.class, () -> new AbstractQueryValidator().process(builder.build(or)));

        QueryConditionNot not = (QueryConditionNot) builder.not(builder.equivalent(SOURCE, "a"));
        // A not given a second operand is refused.
        not.getElements().add(builder.equivalent(SOURCE, "b"));
        assertThrows(IllegalArgumentException.class, () -> new AbstractQueryValidator().process(builder.build(not)));

        // Built directly with a null date, which the builder itself would refuse (see the after
        // call with null above).
        TestQuery afterNothing = builder.build(new QueryElementAfter(QueryAttribute.TIMESTAMP, null));
        assertThrows(IllegalArgumentException.class, () -> new AbstractQueryValidator().process(afterNothing));
    }

    @Test
    void queryGoesToXmlAndBackAndBrokenDocumentsAreRefused() throws Exception
    {
        TestQueryXmlFactory factory = new TestQueryXmlFactory();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        factory.storeQuery(out, buildQuery());
        String xml = out.toString(StandardCharsets.UTF_8);

        TestQuery read = factory.createQuery(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(50, read.getMaxResults());
        assertEquals(QuerySortOrder.SortOrder.DESCENDING, read.getSortOrder().getOrder());
        assertEquals(QueryAttribute.TIMESTAMP, read.getSortOrder().getAttribute());
        assertEquals(VISITS, visit(read));

        // The length check proves the attribute text was found, so the refusal that follows comes
        // from its absence and shows the schema requires maxResults.
        String noMaxResults = xml.replace(" maxResults=\"50\"", "");
        assertTrue(noMaxResults.length() < xml.length());
        assertThrows(ValidationException.class, () -> factory.createQuery(new ByteArrayInputStream(noMaxResults.getBytes(StandardCharsets.UTF_8))));
        // Removing the first equivalent's value also makes the document fail schema validation.
        String noStringValue = xml.replaceFirst("<stringValue>station-1</stringValue>", "");
        assertThrows(ValidationException.class, () -> factory.createQuery(new ByteArrayInputStream(noStringValue.getBytes(StandardCharsets.UTF_8))));
        QueryConditionAnd and = (QueryConditionAnd) new TestQueryBuilder().and(new QueryElementEquivalent(SOURCE, "a"), new QueryElementEquivalent(SOURCE, "b"));
        and.getElements().clear();
        // An and with no operands is refused while storing, so the schema check also runs on the
        // write path.
        assertThrows(ValidationException.class, () -> factory.storeQuery(new ByteArrayOutputStream(), new TestQuery(and)));

        // A schema that does not compile validates nothing, so both ways are refused.
        TestQueryXmlFactory unloadable = new TestQueryXmlFactory()
        {
            @Override
            protected URL getSchemaUrl()
            {
                // The schema location points at a resource that is not a schema.
                return QueryTest.class.getResource("/META-INF/beans.xml");
            }
        };
        // Here the failures surface as JAXB's MarshalException and UnmarshalException, not as
        // ValidationException.
        assertThrows(MarshalException.class, () -> unloadable.storeQuery(new ByteArrayOutputStream(), buildQuery()));
        assertThrows(UnmarshalException.class, () -> unloadable.createQuery(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    }
}
