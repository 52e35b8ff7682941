/*
 * Pairs a sort direction with the attribute to sort by, bound for JAXB with the direction as the
 * required "type" attribute and the query attribute as a referenced element.
 */
package com.landetia.jx.query;

import com.landetia.jx.internal.query.xml.XmlConstants;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sortOrderType", propOrder = { "mAttribute" })
public class QuerySortOrder {
	
	@XmlType(name = "sortOrder")
	@XmlEnum
	public enum SortOrder {
		ASCENDING, DESCENDING, UNSORTED;
	}
	
	@XmlAttribute(name = "type", required = true)
	private SortOrder mOrder;
	
	@XmlElementRef(name = "queryAttribute", namespace = XmlConstants.QUERY_NAMESPACE)
	private QueryAttribute mAttribute;
	
	public QuerySortOrder(SortOrder order, QueryAttribute attribute) {
		// A null order becomes UNSORTED, so getOrder never returns null here; the attribute may
		// still be null.
		this.mOrder = order == null ? SortOrder.UNSORTED : order;
		this.mAttribute = attribute;
	}

    // No-argument constructor used by JAXB; it starts as UNSORTED with no attribute.
    protected QuerySortOrder() {
		this(SortOrder.UNSORTED, null);
	}
	
	public SortOrder getOrder() {
		return mOrder;
	}
	
	public QueryAttribute getAttribute() {
		return mAttribute;
	}

}
