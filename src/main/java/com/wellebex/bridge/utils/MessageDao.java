package com.wellebex.bridge.utils;

import android.database.Cursor;

import com.wellebex.bridge.R;
import com.wellebex.bridge.db.entity.ContactResDB;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.db.entity.RoleResDB;
import com.wellebex.bridge.db.entity.SysMsgTypeResDB;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.app.AppManager;
import com.wellebex.core.db.sqlite.IOUtils;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.db.table.Table;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {

	public static boolean isMessageClassType(String classType) {
		MessageClassType[] messageClasses = MessageClassType.values();
		if (messageClasses == null || messageClasses.length <= 0) {
			return false;
		}
		for (MessageClassType messageClass : messageClasses) {
			if (messageClass.getClassType().equals(classType)) {
				return true;
			}
		}
		return false;
	}

	public static int saveRoleAndGetIdentityId(RoleResDB role) {
		if (!isMessageClassType(role.getRole())) {
			return -1;
		}
		int identityId = -1;
		try {
			Selector selector = Selector.from(RoleResDB.class);
			selector.where("role", "=", role.getRole());
			selector.and("id", "=", role.getId());
			selector.and("contactId", "=", role.getContactId());
			if (MessageClassType.NML.getClassType().equals(role.getRole())) {
				selector.and("dcbId", "=", role.getDcbId());
			}
			RoleResDB roleTmp = AppManager.getInstance().getDefaultDb().findFirst(selector);
			if (roleTmp == null) {
				AppManager.getInstance().getDefaultDb().saveBindingId(role);
				roleTmp = AppManager.getInstance().getDefaultDb().findFirst(selector);
			} else {
				// 再次调用刷新一下最新获取的属性值
				AppManager.getInstance().getDefaultDb().update(role);
			}
			identityId = roleTmp.getIdentityId();
		} catch (Exception e) {
		}
		return identityId;
	}

	public static boolean markReadByIdentityId(int identityId) {
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return false;
			}
			StringBuilder sb = new StringBuilder();
			sb.append("update ").append(Table.get(MessageResDB.class).getTableName()).append(" set isRead = '1'");
			sb.append(" where isRead = '0' and identityId = '").append(identityId).append("' and (userId = '0' or userId = '")
					.append(WellebexUserManager.getInstance().getUsId()).append("')");
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static List<MessageResDB> queryUnreadConsDynamicMessages() {
		List<MessageResDB> msgList = new ArrayList<MessageResDB>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT M.* FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" M, ").append(Table.get(RoleResDB.class).getTableName())
					.append(" MI WHERE M.identityId=MI.identityId");
			sb.append(" AND MI.role='").append(MessageClassType.CONS_DYNAMIC.getClassType()).append("'");
			sb.append(" AND M.isRead='0'")
					.append(" AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
			msgList = AppManager.getInstance().getDefaultDb().findAll(sb.toString(), MessageResDB.class, MessageResDB.class, RoleResDB.class);
			if (InputValidator.isListEmpty(msgList)) {
				msgList = new ArrayList<MessageResDB>();
			}
		} catch (Exception e) {
		}
		return msgList;
	}

	public static List<RoleResDB> queryRoles() {
		List<RoleResDB> roles = new ArrayList<RoleResDB>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("select identityId, role, dcbId from ").append(Table.get(RoleResDB.class).getTableName()).append(" where (userId='0' or userId='")
					.append(WellebexUserManager.getInstance().getUsId()).append("')");
			roles = AppManager.getInstance().getDefaultDb().findAll(sb.toString(), RoleResDB.class, RoleResDB.class);
		} catch (Exception e) {
		}
		return roles;
	}

	public static boolean isMessagePlayed(String uuid) {
		try {
			Selector selector = Selector.from(MessageResDB.class);
			selector.where("uuId", "=", uuid);
			MessageResDB msgTmp = AppManager.getInstance().getDefaultDb().findFirst(selector);
			if (msgTmp != null && msgTmp.getIsPlay() == 0) {
				return false;
			}
		} catch (Exception e) {
		}
		return true;
	}

	public static boolean markMessagePlayed(String uuid) {
		if (StringUtils.isEmpty(uuid)) {
			return false;
		}
		try {
			if (!checkTablesExist(MessageResDB.class)) {
				return false;
			}
			StringBuilder sb = new StringBuilder();
			sb.append("update ").append(Table.get(MessageResDB.class).getTableName()).append(" set isPlay = '1'");
			sb.append(" where uuId = '").append(uuid).append("' and (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static boolean markReadByConsId(String consId) {
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return false;
			}
			StringBuilder sb = new StringBuilder();
			sb.append("update ").append(Table.get(MessageResDB.class).getTableName()).append(" set isRead = '1'");
			sb.append(" where isRead = '0'").append(" and (consId = '").append(consId).append("')")
					.append(" and (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static List<MessageResDB> queryUnreadReferralMessages() {
		List<MessageResDB> msgList = new ArrayList<MessageResDB>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT M.* FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" M, ").append(Table.get(RoleResDB.class).getTableName())
					.append(" MI WHERE M.identityId=MI.identityId");
			sb.append(" AND MI.role='").append(MessageClassType.REFERRAL.getClassType()).append("'");
			sb.append(" AND M.isRead='0'")
					.append(" AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
			msgList = AppManager.getInstance().getDefaultDb().findAll(sb.toString(), MessageResDB.class, MessageResDB.class, RoleResDB.class);
			if (InputValidator.isListEmpty(msgList)) {
				msgList = new ArrayList<MessageResDB>();
			}
		} catch (Exception e) {
		}
		return msgList;
	}

	public static List<SysMsgTypeResDB> querySysMsgTypes() {
		List<SysMsgTypeResDB> types = new ArrayList<SysMsgTypeResDB>();
		Cursor cursor = null;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT a.identityId, a.role, a.id, a.name, b.content, b.sysType, max(b.date) date, (SELECT count(*) FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" d")
					.append(" WHERE d.identityId = a.identityId AND d.isRead = '0' AND d.sysType = b.sysType AND (d.userId = '0' OR d.userId = '")
					.append(WellebexUserManager.getInstance().getUsId()).append("')) unReadNum ");
			sb.append("FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" b, ").append(Table.get(RoleResDB.class).getTableName()).append(" a ");
			sb.append("WHERE a.identityId = b.identityId AND (b.userId = '0' OR b.userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			sb.append(" AND a.role='").append(MessageClassType.SYS.getClassType()).append("'");
			sb.append(" GROUP BY b.sysType ORDER BY b.date DESC");
			cursor = AppManager.getInstance().getDefaultDb().execQuery(sb.toString());
			if (cursor != null && cursor.moveToFirst()) {
				do {
					SysMsgTypeResDB entity = new SysMsgTypeResDB();
					entity.setIdentityId(cursor.getInt(cursor.getColumnIndex("identityId")));
					entity.setRole(cursor.getString(cursor.getColumnIndex("role")));
					entity.setId(cursor.getString(cursor.getColumnIndex("id")));
					entity.setName(cursor.getString(cursor.getColumnIndex("name")));
					entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
					entity.setSysType(cursor.getInt(cursor.getColumnIndex("sysType")));
					entity.setDate(cursor.getLong(cursor.getColumnIndex("date")));
					entity.setUnReadNum(cursor.getInt(cursor.getColumnIndex("unReadNum")));
					types.add(entity);
				} while (cursor.moveToNext());
				cursor.close();
			}
			if (InputValidator.isListEmpty(types)) {
				types = new ArrayList<SysMsgTypeResDB>();
			}
		} catch (Exception e) {
		} finally {
			IOUtils.closeQuietly(cursor);
		}
		return types;
	}

	/**
	 * 标记全部非会诊类消息为已读
	 */
	public static void markAllNonConsultationRead() {
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("update ").append(Table.get(MessageResDB.class).getTableName()).append(" set isRead = '1'");
			sb.append(" where isRead = '0' and (consId = '0' OR consId ISNULL)")
					.append(" and (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')")
					.append(" and identityId in (select identityId from ").append(Table.get(RoleResDB.class).getTableName()).append(" where ")
					.append("role != '").append(MessageClassType.SYS.getClassType()).append("' ")
					.append("and role != '").append(MessageClassType.CHA.getClassType()).append("' ")
					.append("and role != '").append(MessageClassType.REFERRAL.getClassType()).append("' ")
					.append("and role != '").append(MessageClassType.CONS_DYNAMIC.getClassType()).append("')");
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
		} catch (Exception e) {
		}
	}

	public static boolean saveMessageIfAbsent(MessageResDB message) {
		try {
			Selector selector = Selector.from(MessageResDB.class);
			selector.where("identityId", "=", message.getIdentityId());
			selector.and("uuId", "=", message.getUuId());
			MessageResDB messageTmp = AppManager.getInstance().getDefaultDb().findFirst(selector);
			if (messageTmp == null) {
				AppManager.getInstance().getDefaultDb().saveBindingId(message);
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	public static List<ContactResDB> queryContacts() {
		List<ContactResDB> contacts = new ArrayList<ContactResDB>();
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT a.identityId, a.role, a.id, a.name, a.logo, b.content, max(b.date) date, (SELECT count(*) FROM ")
					.append(Table.get(MessageResDB.class).getTableName())
					.append(" d WHERE d.identityId = a.identityId AND d.isRead = '0' AND ");
			sb.append("(d.userId = '0' OR d.userId = '").append(WellebexUserManager.getInstance().getUsId()).append("') ) unReadNum, b.consId, a.dcbId ");
			sb.append("FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" b, ")
					.append(Table.get(RoleResDB.class).getTableName()).append(" a ");
			sb.append("WHERE a.identityId = b.identityId AND (b.userId = '0' OR b.userId = '").append(WellebexUserManager.getInstance().getUsId()).append("') ")
					.append("AND (a.role='").append(MessageClassType.CHA.getClassType()).append("'")
					.append(" OR a.role='").append(MessageClassType.SYS.getClassType()).append("'")
					.append(" OR a.role='").append(MessageClassType.MYDOC.getClassType()).append("'")
					.append(" OR a.role='").append(MessageClassType.MYP.getClassType()).append("'")
					.append(")");
			sb.append(" GROUP BY a.identityId ORDER BY b.date DESC");
			contacts.addAll(AppManager.getInstance().getDefaultDb().findAll(sb.toString(), ContactResDB.class, MessageResDB.class, RoleResDB.class));
		} catch (Exception e) {
		}
		return contacts;
	}

	public static MessageResDB findMessageByUuId(String uuId) {
		try {
			Selector selector = Selector.from(MessageResDB.class);
			selector.where("uuId", "=", uuId);
			return AppManager.getInstance().getDefaultDb().findFirst(selector);
		} catch (Exception e) {
		}
		return null;
	}

	public static int countUnreadByConsId(String consId) {
		int count = 0;
		try {
			if (!checkTablesExist(MessageResDB.class)) {
				return count;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT COUNT(messageId) AS C FROM ").append(Table.get(MessageResDB.class).getTableName());
			sb.append(" WHERE consId='").append(consId).append("'");
			sb.append(" AND isRead='0'")
					.append(" AND (userId='0' OR userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
			Cursor cursor = AppManager.getInstance().getDefaultDb().execQuery(sb.toString());
			if (cursor == null) {
				return count;
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				count = cursor.getInt(cursor.getColumnIndex("C"));
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
		}
		return count;
	}

	public static int countUnreadMessages() {
		int count = 0;
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return count;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" M, ")
					.append(Table.get(RoleResDB.class).getTableName());
			sb.append(" MI WHERE M.identityId=MI.identityId AND M.isRead='0' AND (M.userId='0' OR M.userId='")
					.append(WellebexUserManager.getInstance().getUsId()).append("')");
			Cursor cursor = AppManager.getInstance().getDefaultDb().execQuery(sb.toString());
			if (cursor == null) {
				return count;
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				count = cursor.getInt(cursor.getColumnIndex("C"));
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
		}
		return count;
	}

	public static ContactResDB getReferralConsDynamicContact() {
		List<ContactResDB> contacts = new ArrayList<ContactResDB>();
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT a.identityId, a.role, a.id, a.name, a.logo, b.content, max(b.date) date, (SELECT count(*) FROM ").append(MessageResDB.class.getCanonicalName().replaceAll("\\.", "_")).append(" d")
					.append(" WHERE d.identityId = a.identityId AND d.isRead = '0' AND ");
			sb.append("(d.userId = '0' OR d.userId = '").append(WellebexUserManager.getInstance().getUsId()).append("') ) unReadNum, b.consId, a.dcbId ");
			sb.append("FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" b, ").append(Table.get(RoleResDB.class).getTableName()).append(" a ");
			sb.append("WHERE a.identityId = b.identityId AND (b.userId = '0' OR b.userId = '").append(WellebexUserManager.getInstance().getUsId()).append("') ");
			sb.append("AND (a.role='").append(MessageClassType.REFERRAL.getClassType()).append("'");
			sb.append(" OR a.role='").append(MessageClassType.CONS_DYNAMIC.getClassType());
			sb.append("')");
			sb.append(" GROUP BY a.identityId ORDER BY b.date DESC");
			contacts.addAll(AppManager.getInstance().getDefaultDb().findAll(sb.toString(), ContactResDB.class, MessageResDB.class, RoleResDB.class));
			if (InputValidator.isListEmpty(contacts)) {
				return null;
			}
			ContactResDB contact = contacts.get(0);
			try {
				contact.setName(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_referral_cons_dynamic));
				int unRead = 0;
				for (ContactResDB contactTmp : contacts) {
					unRead += contactTmp.getUnReadNum();
				}
				contact.setUnReadNum(unRead);
			} catch (Exception e) {
			}
			return contact;
		} catch (Exception e) {
		}
		return null;
	}

	public static List<MessageResDB> querySysMessages(int type, int page, int pageSize) {
		List<MessageResDB> msgList = new ArrayList<MessageResDB>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT M.* FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" M, ").append(Table.get(RoleResDB.class).getTableName())
					.append(" MI WHERE M.identityId=MI.identityId");
			sb.append(" AND MI.role='").append(MessageClassType.SYS.getClassType()).append("'");
			if (type == 0) {
				sb.append(" AND (M.sysType ISNULL OR M.sysType='0')");
			} else {
				sb.append(" AND M.sysType='").append(type).append("'");
			}
			sb.append(" AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId())
					.append("') ORDER BY M.date DESC LIMIT ").append(pageSize).append(" OFFSET ").append(page * pageSize);
			msgList = AppManager.getInstance().getDefaultDb().findAll(sb.toString(), MessageResDB.class, MessageResDB.class, RoleResDB.class);
			if (InputValidator.isListEmpty(msgList)) {
				msgList = new ArrayList<MessageResDB>();
			}
		} catch (Exception e) {
		}
		return msgList;
	}

	public static boolean markReadByMessageId(int messageId) {
		try {
			if (!checkTablesExist(MessageResDB.class)) {
				return false;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("update ").append(Table.get(MessageResDB.class).getTableName()).append(" set isRead = '1'");
			sb.append(" where (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			sb.append(" and messageId = '").append(messageId).append("'");
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static boolean markReadByRoleId(String roleId) {
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return false;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("update ").append(Table.get(MessageResDB.class).getTableName()).append(" set isRead = '1'");
			sb.append(" where (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			sb.append(" and identityId = (select identityId from ").append(Table.get(RoleResDB.class).getTableName())
					.append(" where id='").append(roleId).append("')");
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static int countSysUnread(int sysType) {
		int count = 0;
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return count;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" M, ")
					.append(Table.get(RoleResDB.class).getTableName());
			sb.append(" MI WHERE M.identityId=MI.identityId AND M.isRead='0' AND MI.role='").append(MessageClassType.SYS.getClassType()).append("'");
			if (sysType == 0) {
				sb.append(" AND (M.sysType ISNULL OR M.sysType='0')");
			} else {
				sb.append(" AND M.sysType='").append(sysType).append("'");
			}
			sb.append(" AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
			Cursor cursor = AppManager.getInstance().getDefaultDb().execQuery(sb.toString());
			if (cursor == null) {
				return count;
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				count = cursor.getInt(cursor.getColumnIndex("C"));
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
		}
		return count;
	}

	public static ContactResDB getContactByRole(String role) {
		ContactResDB contact = new ContactResDB();
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT a.identityId, a.role, a.id, a.name, a.logo, b.content, max(b.date) date, (SELECT count(*) FROM ").append(MessageResDB.class.getCanonicalName().replaceAll("\\.", "_"))
					.append(" d WHERE d.identityId = a.identityId AND d.isRead = '0' AND ");
			sb.append("(d.userId = '0' OR d.userId = '").append(WellebexUserManager.getInstance().getUsId()).append("') ) unReadNum, b.consId, a.dcbId ");
			sb.append("FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" b, ").append(Table.get(RoleResDB.class).getTableName()).append(" a ");
			sb.append("WHERE a.identityId = b.identityId AND (b.userId = '0' OR b.userId = '").append(WellebexUserManager.getInstance().getUsId()).append("') ");
			sb.append("AND (a.role='").append(role).append("')");
			sb.append(" ORDER BY b.date DESC");
			List<ContactResDB> contactTmp = AppManager.getInstance().getDefaultDb().findAll(sb.toString(), ContactResDB.class, MessageResDB.class, RoleResDB.class);
			if (!InputValidator.isListEmpty(contactTmp)) {
				contact = contactTmp.get(0);
			}
		} catch (Exception e) {
		}
		return contact;
	}

	public static List<RoleResDB> queryRolesWithoutDcb() {
		List<RoleResDB> roles = new ArrayList<RoleResDB>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("select identityId, role, dcbId from ").append(Table.get(RoleResDB.class).getTableName()).append(" where (userId='0' or userId='")
					.append(WellebexUserManager.getInstance().getUsId()).append("')")
					.append(" and (dcbId = '' or dcbId isnull or dcbId = null)");
			roles = AppManager.getInstance().getDefaultDb().findAll(sb.toString(), RoleResDB.class, RoleResDB.class);
		} catch (Exception e) {
		}
		return roles;
	}

	public static List<MessageResDB> queryChaMessages(int page, int pageSize) {
		List<MessageResDB> msgList = new ArrayList<MessageResDB>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT M.* FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" M, ").append(Table.get(RoleResDB.class).getTableName())
					.append(" MI WHERE M.identityId=MI.identityId");
			sb.append(" AND MI.role='").append(MessageClassType.CHA.getClassType()).append("'");
			sb.append(" AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId())
					.append("') ORDER BY M.date DESC LIMIT ").append(pageSize).append(" OFFSET ").append(page * pageSize);
			msgList = AppManager.getInstance().getDefaultDb().findAll(sb.toString(), MessageResDB.class, MessageResDB.class, RoleResDB.class);
			if (InputValidator.isListEmpty(msgList)) {
				msgList = new ArrayList<MessageResDB>();
			}
		} catch (Exception e) {
		}
		return msgList;
	}

	public static List<MessageResDB> queryConsAndReferralMessages(int page, int pageSize) {
		List<MessageResDB> msgList = new ArrayList<MessageResDB>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT M.* FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" M, ").append(Table.get(RoleResDB.class).getTableName())
					.append(" MI WHERE M.identityId=MI.identityId");
			sb.append(" AND (MI.role='").append(MessageClassType.CONS_DYNAMIC.getClassType()).append("'");
			sb.append(" OR MI.role='").append(MessageClassType.REFERRAL.getClassType()).append("')");
			sb.append(" AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId())
					.append("') ORDER BY M.date DESC LIMIT ").append(pageSize).append(" OFFSET ").append(page * pageSize);
			msgList = AppManager.getInstance().getDefaultDb().findAll(sb.toString(), MessageResDB.class, MessageResDB.class, RoleResDB.class);
			if (InputValidator.isListEmpty(msgList)) {
				msgList = new ArrayList<MessageResDB>();
			}
		} catch (Exception e) {
		}
		return msgList;
	}

	public static boolean markReadByRole(String role) {
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return false;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("update ").append(Table.get(MessageResDB.class).getTableName()).append(" set isRead = '1'");
			sb.append(" where (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			sb.append(" and identityId in (select identityId from ").append(Table.get(RoleResDB.class).getTableName()).append(" where role='").append(role).append("')");
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static int countChaUnread() {
		int count = 0;
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return count;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" M, ")
					.append(Table.get(RoleResDB.class).getTableName());
			sb.append(" MI WHERE M.identityId=MI.identityId AND M.isRead='0' AND MI.role='").append(MessageClassType.CHA.getClassType()).append("'");
			sb.append(" AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
			Cursor cursor = AppManager.getInstance().getDefaultDb().execQuery(sb.toString());
			if (cursor == null) {
				return count;
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				count = cursor.getInt(cursor.getColumnIndex("C"));
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
		}
		return count;
	}

	public static int countConsAndReferralUnread() {
		int count = 0;
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return count;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageResDB.class).getTableName()).append(" M, ")
					.append(Table.get(RoleResDB.class).getTableName());
			sb.append(" MI WHERE M.identityId=MI.identityId AND M.isRead='0' AND (MI.role='").append(MessageClassType.CONS_DYNAMIC.getClassType()).append("'");
			sb.append(" OR MI.role='").append(MessageClassType.REFERRAL.getClassType()).append("')");
			sb.append(" AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
			Cursor cursor = AppManager.getInstance().getDefaultDb().execQuery(sb.toString());
			if (cursor == null) {
				return count;
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				count = cursor.getInt(cursor.getColumnIndex("C"));
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
		}
		return count;
	}

	public static ConsulationResponseResDB saveOrGetConsulationResponse(ConsulationResponseResDB response) {
		ConsulationResponseResDB responseShow = null;
		Selector selector;
		try {
			selector = Selector.from(ConsulationResponseResDB.class);
			selector.where("consId", "=", response.getConsId());
			responseShow = AppManager.getInstance().getDefaultDb().findFirst(selector);
		} catch (Exception e) {
			return responseShow;
		}
		if (responseShow == null) {
			try {
				AppManager.getInstance().getDefaultDb().saveBindingId(response);
				responseShow = AppManager.getInstance().getDefaultDb().findFirst(selector);
			} catch (Exception e) {
			}
		}
		return responseShow;
	}

	public static boolean markConsulationReplied(long localId) {
		try {
			if (!checkTablesExist(ConsulationResponseResDB.class)) {
				return false;
			}
			StringBuilder sb = new StringBuilder();
			sb.append("update ").append(Table.get(ConsulationResponseResDB.class).getTableName()).append(" set isReply = '1'");
			sb.append(" where localId = '").append(localId).append("' and (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static void markAllReadExcept(List<String> exConsIdList, List<Integer> exIdentityIdList) {
		try {
			if (!checkTablesExist(MessageResDB.class)) {
				return;
			}
			StringBuilder sb = new StringBuilder();
			sb.append("update ").append(Table.get(MessageResDB.class).getTableName()).append(" set isRead = '1'");
			sb.append(" where isRead = '0' and (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			if (exConsIdList != null && exConsIdList.size() > 0) {
				sb.append(" and (consId != '");
				for (int i = 0; i < exConsIdList.size() - 1; i++) {
					sb.append(exConsIdList.get(i)).append("' and consId != '");
				}
				sb.append(exConsIdList.get(exConsIdList.size() - 1)).append("')");
			}
			if (exIdentityIdList != null && exIdentityIdList.size() > 0) {
				sb.append(" and (identityId != ");
				for (int i = 0; i < exIdentityIdList.size() - 1; i++) {
					sb.append(exIdentityIdList.get(i)).append(" and identityId != ");
				}
				sb.append(exIdentityIdList.get(exIdentityIdList.size() - 1)).append(")");
			}
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
		} catch (Exception e) {
		}
	}

	public static int countUnreadByRoleAndDcb(String role, String dcbId) {
		int count = 0;
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return count;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageResDB.class).getTableName())
					.append(" M, ").append(Table.get(RoleResDB.class).getTableName());
			sb.append(" MI WHERE M.identityId=MI.identityId AND M.isRead='0' AND MI.role='").append(role).append("'")
					.append(" AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
			if (StringUtils.isEmpty(dcbId)) {
				sb.append(" AND (MI.dcbId ISNULL OR MI.dcbId = '' OR MI.dcbId = null)");
			} else {
				sb.append(" AND MI.dcbId != ''");
			}
			Cursor cursor = AppManager.getInstance().getDefaultDb().execQuery(sb.toString());
			if (cursor == null) {
				return count;
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				count = cursor.getInt(cursor.getColumnIndex("C"));
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
		}
		return count;
	}

	public static MessageResDB findMessageByConsIdAndUser(String consId, String userId) {
		try {
			Selector selector = Selector.from(MessageResDB.class);
			selector.where("consId", "=", consId);
			selector.and("userId", "=", userId);
			return AppManager.getInstance().getDefaultDb().findFirst(selector);
		} catch (Exception e) {
		}
		return null;
	}

	public static ConsulationResponseResDB findConsulationResponseByConsId(String consId) {
		try {
			Selector selector = Selector.from(ConsulationResponseResDB.class);
			selector.where("consId", "=", consId);
			return AppManager.getInstance().getDefaultDb().findFirst(selector);
		} catch (Exception e) {
		}
		return null;
	}

	public static boolean deleteRole(RoleResDB role) {
		if (role == null) {
			return false;
		}
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("delete from ").append(Table.get(RoleResDB.class).getTableName());
			sb.append(" where role='").append(role.getRole()).append("'");
			sb.append(" and contactId='").append(role.getContactId()).append("'");
			sb.append(" and id='").append(role.getId()).append("'");
			sb.append(" and (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			if (StringUtils.isEmpty(role.getDcbId())) {
				sb.append(" and (dcbId isnull or dcbId = '' or dcbId = null)");
			} else {
				sb.append(" and dcbId='").append(role.getDcbId()).append("'");
			}
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static boolean deleteMessagesByIdentity(int identityId) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("delete from ").append(Table.get(MessageResDB.class).getTableName());
			sb.append(" where identityId='").append(identityId).append("'");
			sb.append(" and (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static RoleResDB findRole(String role, String id, Long contactId, String dcbId) {
		StringBuffer sb = new StringBuffer();
		sb.append("select * from ").append(Table.get(RoleResDB.class).getTableName()).append(" where role='").append(role).append("'");
		sb.append(" and id='").append(id).append("'");
		sb.append(" and contactId='").append(contactId).append("'");
		sb.append(" and (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
		if (StringUtils.isEmpty(dcbId)) {
			sb.append(" and (dcbId isnull or dcbId = '' or dcbId = null)");
		} else {
			sb.append(" and dcbId='").append(dcbId).append("'");
		}
		try {
			List<RoleResDB> roleTmp = AppManager.getInstance().getDefaultDb().findAll(sb.toString(), RoleResDB.class, RoleResDB.class);
			if (!InputValidator.isListEmpty(roleTmp)) {
				return roleTmp.get(0);
			}
		} catch (Exception e) {
		}
		return null;
	}

	public static boolean markReadByRoleContactDcb(String role, String id, long contactId, String dcbId) {
		try {
			if (!checkTablesExist(MessageResDB.class, RoleResDB.class)) {
				return false;
			}
			StringBuffer sb = new StringBuffer();
			sb.append("update ").append(Table.get(MessageResDB.class).getTableName()).append(" set isRead = '1'");
			sb.append(" where (userId = '0' or userId = '").append(WellebexUserManager.getInstance().getUsId()).append("')");
			sb.append(" and identityId = (select identityId from ").append(Table.get(RoleResDB.class).getTableName())
					.append(" where id='").append(id).append("'")
					.append(" and role='").append(role).append("'")
					.append(" and contactId='").append(contactId).append("'");
			if (StringUtils.isEmpty(dcbId)) {
				sb.append(" and (dcbId isnull or dcbId = '' or dcbId = null))");
			} else {
				sb.append(" and dcbId='").append(dcbId).append("')");
			}
			AppManager.getInstance().getDefaultDb().execNonQuery(sb.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 通过 sqlite_master 检查各实体类对应的表是否存在，存在后在 Table 上记下已检查
	 */
	private static boolean checkTablesExist(Class<?> ... dbClass) {
		if (dbClass == null || dbClass.length <= 0) {
			return false;
		}
		boolean result = true;
		for (Class<?> clazz : dbClass) {
			Table table = Table.get(clazz);
			if (!table.isCheckDatabase()) {
				Cursor cursor = null;
				try {
					cursor = AppManager.getInstance().getDefaultDb().execQuery("SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='table' AND name ='" + table.getTableName() + "'");
					result = false;
					if (cursor != null && cursor.moveToNext()) {
						if (cursor.getInt(0) > 0) {
							table.setCheckDatabase(true);
							result = true;
						}
					}
				} finally {
					IOUtils.closeQuietly(cursor);
				}
				if (!result) {
					return result;
				}
			}
		}
		return result;
	}
}
