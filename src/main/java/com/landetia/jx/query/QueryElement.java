/*
 * Node of a query tree that passes itself to a QueryVisitor.
 */
package com.landetia.jx.query;

import com.landetia.jx.query.engine.QueryVisitor;

/**
 * A query element.
 */
public interface QueryElement {
    void accept(QueryVisitor visitor);
}
