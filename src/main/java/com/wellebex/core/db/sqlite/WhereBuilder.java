/*
 * Accumulates AND-joined conditions as SQL text with ? placeholders, plus a parallel list of
 * string arguments, one per placeholder. Selector reads both through toSql and getArgs.
 */
package com.wellebex.core.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询条件，值以参数形式传给SQLite，不拼入SQL。
 */
public class WhereBuilder {

	private final StringBuilder sql = new StringBuilder();
	private final List<String> args = new ArrayList<String>();

	/** 以一个条件开始，如 b("paramCode", "=", code) */
	public static WhereBuilder b(String column, String op, Object value) {
		return new WhereBuilder().and(column, op, value);
	}

	/** 以AND追加条件；值为null时"="为IS NULL，其余为IS NOT NULL */
	public WhereBuilder and(String column, String op, Object value) {
		if (sql.length() > 0) {
			sql.append(" AND ");
		}
		sql.append(column);
		if (value == null) {
			// A null value adds no placeholder and no argument, so args stays aligned with the ?
			// marks. Any operator other than "=" becomes IS NOT NULL.
			sql.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
		} else {
			sql.append(' ').append(op).append(" ?");
			// Booleans become "1" or "0" to match INTEGER columns; other values use toString.
			args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString());
		}
		return this;
	}

	String toSql() {
		return sql.toString();
	}

	String[] getArgs() {
		return args.toArray(new String[args.size()]);
	}
}
