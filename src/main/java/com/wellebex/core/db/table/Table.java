/*
 * Maps an entity class to its SQLite table by reflection and caches one Table per class in a
 * static map. The constructor walks the class, then each superclass up to Object, and keeps fields
 * that are non-static, non-transient and non-synthetic and whose type sqlType supports. The
 * LinkedHashMap keeps them in that visiting order. The id is the last field annotated with Id,
 * else a column named "id".
 */
package com.wellebex.core.db.table;

import com.wellebex.core.db.annotation.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 实体类对应的表：表名为类的全名（"."换为"_"），列为类及其父类中可存储的非静态字段。
 */
public class Table {

	/**
	 * Read and written only inside the synchronized get, so concurrent callers share one Table per
	 * class.
	 */
	private static final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();

	private final String tableName;
	private final Map<String, Field> columns = new LinkedHashMap<String, Field>();
	private Field id;
	/** 是否已确认数据库中存在此表 */
	private boolean checkDatabase;

	private Table(Class<?> entityType) {
		tableName = entityType.getCanonicalName().replace('.', '_');
		// Subclass fields are visited first, so a same-named superclass field is skipped by the
		// containsKey check.
		for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int modifiers = f.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || f.isSynthetic()
						|| sqlType(f.getType()) == null || columns.containsKey(f.getName())) {
					continue;
				}
				f.setAccessible(true);
				columns.put(f.getName(), f);
				if (f.isAnnotationPresent(Id.class)) {
					// Superclasses are visited later, so if several kept fields carry Id, the one
					// found last wins.
					id = f;
				}
			}
		}
		if (id == null) {
			// Used only when no annotated field was kept; id may still stay null.
			id = columns.get("id");
		}
	}

	public static synchronized Table get(Class<?> entityType) {
		Table table = tables.get(entityType);
		if (table == null) {
			table = new Table(entityType);
			tables.put(entityType, table);
		}
		return table;
	}

	/** 字段类型对应的SQLite类型，不可存储的类型返回null */
	public static String sqlType(Class<?> type) {
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class || type == Byte.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		return type == String.class ? "TEXT" : null;
	}

	/** 主键是否由数据库自增生成 */
	public boolean isAutoId() {
		// Only non-boolean integer ids count as auto ids. For example, a long id qualifies, while
		// a String, double or boolean id does not.
		return id != null && "INTEGER".equals(sqlType(id.getType())) && id.getType() != boolean.class && id.getType() != Boolean.class;
	}

	public String getTableName() {
		return tableName;
	}

	public Map<String, Field> getColumns() {
		return columns;
	}

	public Field getId() {
		return id;
	}

	public boolean isCheckDatabase() {
		return checkDatabase;
	}

	public void setCheckDatabase(boolean checkDatabase) {
		this.checkDatabase = checkDatabase;
	}
}
