/*
 * Builds a single-table SELECT statement for an entity class step by step. The WHERE text and its
 * bound arguments are kept together in one WhereBuilder, so toSql and getArgs always describe the
 * same placeholders. The table name comes from Table.
 */
package com.wellebex.core.db.sqlite;

import com.wellebex.core.db.table.Table;

/**
 * 单表查询：Selector.from(实体类).select(列).where(...).and(...)
 */
public class Selector {

	private final Class<?> entityType;
	private String columns = "*";
	private WhereBuilder where;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector select(String... columns) {
		this.columns = android.text.TextUtils.join(",", columns);
		return this;
	}

	/**
	 * Replaces any conditions added before rather than appending to them.
	 */
	public Selector where(String column, String op, Object value) {
		where = WhereBuilder.b(column, op, value);
		return this;
	}

	public Selector and(String column, String op, Object value) {
		// Lets and() start the condition list when where() was never called.
		if (where == null) {
			return where(column, op, value);
		}
		where.and(column, op, value);
		return this;
	}

	Class<?> getEntityType() {
		return entityType;
	}

	String toSql(Integer limit) {
		// Example: select("id","name"), then where("age",">",3), then limit 10 gives SELECT
		// id,name FROM <table> WHERE age > ? LIMIT 10.
		StringBuilder sb = new StringBuilder("SELECT ").append(columns).append(" FROM ").append(Table.get(entityType).getTableName());
		if (where != null) {
			sb.append(" WHERE ").append(where.toSql());
		}
		if (limit != null) {
			sb.append(" LIMIT ").append(limit);
		}
		return sb.toString();
	}

	String[] getArgs() {
		// Null when no condition was set, matching SQL that has no placeholders.
		return where == null ? null : where.getArgs();
	}
}
