/*
 * Runs a query of type Q and produces a result of type T.
 */
package com.landetia.jx.query.engine;

import com.landetia.jx.query.Query;

public interface QueryEngine<T, Q extends Query> {

    public T execute(Q query);

}
