/*
 * Stand-in for the backend endpoints of the doctor's own screens (part of the backend stand-in,
 * see BackendServer): profile, good-at labels, identity audit, services and their settings,
 * personalised services, the wallet and the CA signature. Each signed-in account gets its own
 * state, started from the records and changed by what the screens send, so later answers show
 * what was sent. The hospital's own decisions (an identity audit's result, the way its doctors sign)
 * are set with audit() and signModel().
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendServer.SESSION_LOST;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.record;

/**
 * Keeps every account's state only in this process, in maps keyed by the signed-in user's phone.
 * Each state is seeded from the recorded answers on that account's first request and is lost when
 * the process ends. No endpoint here contacts a hospital, bank, WeChat, certificate authority or
 * message service. Each endpoint only checks the fields it is sent and edits the in-memory state,
 * so every outcome is decided locally. The hospital-side outcomes come only from the static
 * setters.
 */
public final class UserPart implements BackendServer.Part {

	/** The audit states that 40030/170 reports (the app's AcResultEnum). */
	private static final int AUDITING = 0, PASSED = 1, FAILED = 2;

	/** The state of the last started stand-in, for audit() and caCode(). */
	private static volatile UserPart current;

	private final Map<String, JSONObject> states = new ConcurrentHashMap<String, JSONObject>();
	private final Map<String, JSONObject> accounts = new ConcurrentHashMap<String, JSONObject>();
	private final SecureRandom random = new SecureRandom();
	private long nextId = 1000;

	UserPart() {
		current = this;
	}

	/** The hospital decides the identity audit of the account with that phone: passed, or failed with the reason. */
	public static void audit(String phone, boolean passed, String reason) {
		UserPart part = current;
		JSONObject s = part == null ? null : part.states.get(phone);
		if (s == null) {
			throw new IllegalStateException("no audit for " + phone);
		}
		s.put("acResult", passed ? PASSED : FAILED);
		s.put("auditReason", reason);
		if (passed) {
			part.grantDocId(phone);
		}
	}

	/** The hospital sets how the doctor of the account with that phone signs prescriptions (CAOpenStyleVO.docSignModel). */
	public static void signModel(String phone, int model) {
		UserPart part = current;
		JSONObject s = part == null ? null : part.states.get(phone);
		if (s == null) {
			throw new IllegalStateException("no doctor " + phone);
		}
		s.put("signModel", model);
	}

	/** The CA password code last sent to this phone, or null. */
	public static String caCode(String phone) {
		UserPart part = current;
		JSONObject s = part == null ? null : part.states.get(phone);
		return s == null ? null : s.getString("caCode");
	}

	/** The hospital offers the CA signature service (true) or not (false, as records/rest/90120/483.json says). */
	public static void caService(boolean open) {
		current.caServiceOpen = open;
	}

	private Boolean caServiceOpen;

	@Override
	public synchronized String answer(String path, JSONObject p, JSONObject user) throws IOException {
		if (!owns(path)) {
			return null;
		}
		if (user == null) {
			return fail(SESSION_LOST, "登录已失效，请重新登录");
		}
		String phone = user.getString("phone");
		accounts.put(phone, user);
		JSONObject s = state(phone);
		switch (path) {
			// ---- profile
			case "/med/40050/120": {
				JSONObject d = (JSONObject) record(path);
				d.put("docName", user.getString("docName"));
				d.put("phoneNo", phone);
				d.put("resume", s.getString("resume"));
				d.put("headPhoto", s.getString("headPhoto"));
				d.put("goodAtLabels", labelNames(s.getJSONArray("labels")));
				return ok(d);
			}
			case "/med/40050/160": {
				String resume = p.getString("resume");
				if (resume == null || resume.trim().isEmpty()) return fail("4005", "个人简介不能为空");
				s.put("resume", resume.trim());
				return ok(true);
			}
			case "/med/40050/170": {
				String photo = p.getString("headPhoto");
				if (photo == null || photo.isEmpty()) return fail("4005", "请上传头像");
				// The head photo is not written to any file. Its data stays in the state exactly
				// as sent, and the returned address on the loopback host is built from the user id
				// and the shared counter.
				String url = "http://127.0.0.1:18080/files/head/" + user.getString("usId") + "-" + (nextId++) + ".png";
				s.put("headPhoto", url);
				s.put("headPhotoData", photo);
				JSONObject d = new JSONObject();
				d.put("headPhotoUrl", url);
				return ok(d);
			}
			case "/med/40170/110":
				return ok(s.getJSONArray("labels"));
			case "/med/40170/130": {
				String name = p.getString("labelName") == null ? "" : p.getString("labelName").trim();
				JSONArray labels = s.getJSONArray("labels");
				if (name.isEmpty()) return fail("4017", "请输入擅长标签");
				if (labelNames(labels) != null && ("," + labelNames(labels) + ",").contains("," + name + ",")) return fail("4017", "该标签已存在");
				if (labels.size() >= 5) return fail("4017", "最多添加5个标签");
				JSONObject label = new JSONObject();
				label.put("labelId", nextId++);
				label.put("labelName", name);
				labels.add(label);
				return ok(labels);
			}
			case "/med/40170/140": {
				JSONArray labels = s.getJSONArray("labels");
				for (int i = 0; i < labels.size(); i++) {
					JSONObject label = labels.getJSONObject(i);
					if (label.getLong("labelId").equals(p.getLong("labelId")) || label.getString("labelName").equals(p.getString("labelName"))) {
						labels.remove(i);
						return ok(labels);
					}
				}
				return fail("4017", "标签不存在");
			}
			// ---- identity audit
			case "/med/40030/100": {
				JSONArray all = (JSONArray) record(path), out = new JSONArray();
				String code = p.getString("dictCode");
				for (int i = 0; i < all.size(); i++) {
					JSONObject c = all.getJSONObject(i);
					if (c.getString("level").equals(p.getString("level")) && (code == null || c.getString("dictCode").startsWith(prefix(code, "1".equals(p.getString("level")) ? 2 : 4)))) {
						out.add(c);
					}
				}
				return ok(out);
			}
			case "/med/40030/110": {
				JSONArray all = (JSONArray) record(path), found = new JSONArray();
				String area = p.getString("areaCode");
				for (int i = 0; i < all.size(); i++) {
					if (area == null || all.getJSONObject(i).getString("areaCode").startsWith(area)) found.add(all.getJSONObject(i));
				}
				return ok(page(found, p));
			}
			case "/med/40030/120": {
				JSONArray all = (JSONArray) record(path), out = new JSONArray();
				for (int i = 0; i < all.size(); i++) {
					Long parent = all.getJSONObject(i).getLong("pId");
					if (parent == null ? p.getLong("pId") == null : parent.equals(p.getLong("pId"))) out.add(all.getJSONObject(i));
				}
				return ok(out);
			}
			case "/med/40030/140":
				return ok(s.getJSONObject("identity") == null ? new JSONObject() : s.getJSONObject("identity"));
			case "/med/40030/130":
				return submitIdentity(phone, p, s);
			case "/med/40030/150": {
				if (s.getJSONObject("identity") == null || !s.getLong("acId").equals(p.getLong("acId"))) return fail("4003", "请先提交身份信息");
				if (p.getString("physicianLicence") == null || p.getString("physicianLicence").isEmpty()) return fail("4003", "请上传医师执业证书");
				s.put("licence", p.getString("physicianLicence"));
				s.put("acResult", AUDITING);
				return ok(true);
			}
			case "/med/40030/151": {
				String side = p.getString("photoType");
				if (!"front".equals(side) && !"back".equals(side)) return fail("4003", "照片类型错误");
				if (p.getString("physicianLicence") == null || p.getString("physicianLicence").isEmpty()) return fail("4003", "请上传照片");
				s.getJSONObject("record").put(side, p.getString("physicianLicence"));
				return ok(true);
			}
			case "/med/40030/170": {
				JSONObject d = new JSONObject();
				d.put("acResult", s.getInteger("acResult"));
				return ok(d);
			}
			case "/med/40030/160":
				return s.getIntValue("acResult") == FAILED && s.getInteger("acResult") != null ? ok(s.getString("auditReason")) : fail("4003", "暂无审核结果");
			// ---- services
			case "/rest/90010/190": {
				JSONArray navi = (JSONArray) record(path);
				for (int i = 0; i < navi.size(); i++) {
					JSONObject item = navi.getJSONObject(i);
					String status = "REVISIT".equals(item.getString("consType")) ? s.getJSONObject("revisit").getString("dcbStatus")
							: service(s, item.getString("consType")).getString("dcbStatus");
					item.put("active", "NORMAL".equals(status) ? 1 : 0);
				}
				return ok(navi);
			}
			case "/med/40060/140":
				return ok(service(s, p.getString("consType")));
			case "/med/40060/120": {
				JSONObject service = service(s, p.getString("consType"));
				String status = p.getString("dcbStatus");
				if (!"NORMAL".equals(status) && !"STOPPED".equals(status)) return fail("4006", "服务状态不正确");
				if ("NORMAL".equals(status) && p.containsKey("consPrice") && p.getString("consPrice") != null) {
					double price = p.getDoubleValue("consPrice");
					if (price < 0 || price > 99999) return fail("4006", "价格超出范围");
					service.put("consPrice", price);
				}
				service.put("dcbStatus", status);
				if (p.getInteger("firstConsFreeFlag") != null) service.put("firstConsFreeFlag", p.getInteger("firstConsFreeFlag"));
				if (p.getInteger("freePresentChatFlag") != null) service.put("freePresentChatFlag", p.getInteger("freePresentChatFlag"));
				return ok(true);
			}
			case "/rest/90060/230":
				return ok(s.getJSONObject("revisit"));
			case "/rest/90060/220": {
				JSONObject revisit = s.getJSONObject("revisit");
				if (!revisit.getString("dcbId").equals(p.getString("dcbId"))) return fail("9006", "复诊服务不存在");
				Object sent = p.get("revisitSetList");
				JSONArray list = sent instanceof JSONArray ? (JSONArray) sent : sent == null ? null : JSON.parseArray(sent.toString());
				if ("NORMAL".equals(p.getString("dcbStatus"))) {
					boolean checked = false;
					for (int i = 0; list != null && i < list.size(); i++) {
						JSONObject set = list.getJSONObject(i);
						if (set.getBooleanValue("checkedStatus")) {
							if (set.getDoubleValue("revisitPrice") <= 0 || set.getIntValue("revisitTimes") <= 0) return fail("9006", "复诊次数和价格须大于0");
							checked = true;
						}
					}
					if (!checked) return fail("9006", "请至少选择一种复诊方式");
				}
				JSONArray sets = revisit.getJSONArray("revisitSetList");
				for (int i = 0; list != null && i < list.size(); i++) {
					JSONObject sentSet = list.getJSONObject(i);
					for (int j = 0; j < sets.size(); j++) {
						JSONObject set = sets.getJSONObject(j);
						if (set.getLong("dcbsId").equals(sentSet.getLong("dcbsId"))) {
							set.put("checkedStatus", sentSet.getBooleanValue("checkedStatus"));
							if (sentSet.getDoubleValue("revisitPrice") > 0) set.put("revisitPrice", sentSet.getDouble("revisitPrice"));
							if (sentSet.getIntValue("revisitTimes") > 0) set.put("revisitTimes", sentSet.getInteger("revisitTimes"));
						}
					}
				}
				revisit.put("dcbStatus", p.getString("dcbStatus"));
				return ok(revisit);
			}
			// ---- personalised services and the quick prescription
			case "/rest/90060/180": {
				JSONArray list = new JSONArray();
				list.addAll(s.getJSONArray("individual"));
				JSONObject fast = s.getJSONObject("fast");
				JSONObject kskf = new JSONObject();
				kskf.put("dcbId", "KSKF-" + user.getString("usId"));
				kskf.put("isRecommend", "Y");
				kskf.put("consType", "PERSONAL_SERVICE_KSKF");
				kskf.put("serviceName", fast.getString("serviceName"));
				kskf.put("serviceIntroduction", "开具常用处方，患者在线支付后取药");
				kskf.put("dcbStatus", fast.getIntValue("status") == 1 ? "NORMAL" : "STOPPED");
				kskf.put("lowestServicePrice", fast.getDouble("price"));
				list.add(kskf);
				return ok(list);
			}
			case "/rest/90060/200": {
				JSONObject service = individual(s, p.getString("dcbId"));
				return service == null ? fail("9006", "服务不存在") : ok(service);
			}
			case "/rest/90060/190":
				return saveIndividual(p, s);
			case "/rest/90060/210": {
				JSONObject service = individual(s, p.getString("dcbId"));
				if (service == null) return fail("9006", "服务不存在");
				if ("Y".equals(service.getString("isRecommend"))) return fail("9006", "推荐服务不能删除");
				s.getJSONArray("individual").remove(service);
				return ok("DELETED");
			}
			case "/rest/90060/310":
				return ok(s.getJSONObject("fast"));
			case "/rest/90060/300": {
				Integer status = p.getInteger("status");
				Double price = p.getDouble("price");
				if (status == null || (status != 0 && status != 1)) return fail("9006", "服务状态不正确");
				if (price == null || price <= 0 || price > 9999) return fail("9006", "请设置正确的价格");
				s.getJSONObject("fast").put("status", status);
				s.getJSONObject("fast").put("price", price);
				return ok(s.getJSONObject("fast"));
			}
			// ---- wallet
			case "/med/40050/150": {
				JSONObject d = new JSONObject();
				d.put("totalIncome", s.getDouble("totalIncome"));
				d.put("balance", s.getDouble("balance"));
				d.put("weChatId", s.getLong("weChatId"));
				return ok(d);
			}
			case "/med/40080/110":
				return ok(page((JSONArray) record(path), p));
			case "/med/40080/150":
				return ok(page(s.getJSONArray("withdraws"), p));
			case "/med/40080/120":
				return ok(s.getJSONArray("cards"));
			case "/med/40080/130":
				return bindCard(user, p, s);
			case "/med/40080/180": {
				String openid = p.getString("openid");
				if (openid == null || openid.isEmpty()) return fail("4008", "微信授权失败");
				// The openid is accepted as sent, with no check against WeChat. The binding id
				// comes from the same counter that numbers labels, cards and withdrawals.
				s.put("weChatId", nextId++);
				s.put("weChatOpenid", openid);
				JSONObject d = new JSONObject();
				d.put("recordId", s.getLong("weChatId"));
				return ok(d);
			}
			case "/med/40080/170": {
				Long id = p.getLong("recordId");
				if (id != null && id.equals(s.getLong("weChatId"))) {
					s.remove("weChatId");
					s.remove("weChatOpenid");
					return ok(true);
				}
				JSONObject card = card(s, id);
				if (card == null) return fail("4008", "未找到绑定记录");
				s.getJSONArray("cards").remove(card);
				return ok(true);
			}
			case "/med/40080/140":
				return withdraw(p, s);
			// ---- CA signature
			case "/rest/90120/493": {
				JSONObject d = (JSONObject) record(path);
				d.put("docSignModel", s.getInteger("signModel"));
				return ok(d);
			}
			case "/rest/90120/483": {
				JSONObject d = (JSONObject) record(path);
				d.put("isCommited", s.getJSONObject("ca").getString("authPwd") != null);
				if (caServiceOpen != null) d.put("isOpenService", caServiceOpen);
				return ok(d);
			}
			case "/rest/90120/484": {
				JSONObject ca = s.getJSONObject("ca");
				if (ca.getString("authPwd") != null) return fail("9012", "已申请CA签名");
				if (!user.getString("docName").equals(p.getString("name"))) return fail("9012", "姓名与实名信息不一致");
				String idCard = p.getString("idCard");
				if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) return fail("9012", "身份证号格式不正确");
				if (!validCaPwd(p.getString("authPwd"))) return fail("9012", "请输入6-16位密码(数字与字母结合)");
				ca.put("authPwd", p.getString("authPwd"));
				ca.put("idCard", idCard);
				ca.put("caId", nextId++);
				JSONObject d = new JSONObject();
				d.put("caId", ca.getLong("caId"));
				return ok(d);
			}
			case "/rest/90120/485": {
				JSONObject ca = s.getJSONObject("ca");
				if (ca.getString("authPwd") == null) return fail("9012", "尚未申请CA签名");
				if (!ca.getString("authPwd").equals(p.getString("oldAuthPwd"))) return fail("9012", "原密码错误");
				if (!validCaPwd(p.getString("authPwd"))) return fail("9012", "请输入6-16位密码(数字与字母结合)");
				ca.put("authPwd", p.getString("authPwd"));
				return ok(true);
			}
			case "/rest/90120/487": {
				if (!phone.equals(p.getString("phoneNo"))) return fail("9012", "手机号与账号不一致");
				// The six-digit code is only stored in the state and printed to standard output;
				// nothing is delivered to the phone. It can be read only from that output or
				// through caCode().
				s.put("caCode", String.format("%06d", random.nextInt(1000000)));
				System.out.println("[backend] CA code for " + phone + ": " + s.getString("caCode"));
				return ok(true);
			}
			case "/rest/90120/488":
				return phone.equals(p.getString("phoneNo")) && p.getString("verifyCode") != null && p.getString("verifyCode").equals(s.getString("caCode"))
						? ok(true) : fail("9012", "验证码错误或已失效");
			case "/rest/90120/489": {
				if (!phone.equals(p.getString("phoneNo")) || p.getString("verifyCode") == null || !p.getString("verifyCode").equals(s.getString("caCode")))
					return fail("9012", "验证码错误或已失效");
				if (!validCaPwd(p.getString("authPwd"))) return fail("9012", "请输入6-16位密码(数字与字母结合)");
				s.remove("caCode");
				s.getJSONObject("ca").put("authPwd", p.getString("authPwd"));
				return ok(true);
			}
			case "/rest/90120/486":
				return caPwd(s, p.getString("authPwd")) ? ok(true) : fail("9012", "签名密码错误");
			case "/rest/90120/492": {
				if (!caPwd(s, p.getString("authPwd"))) return fail("9012", "签名密码错误");
				s.getJSONObject("ca").put("normalPscUnpassAuth", p.getInteger("normalPscUnpassAuth"));
				s.getJSONObject("ca").put("timeoutPscUnpassAuth", p.getInteger("timeoutPscUnpassAuth"));
				return ok(true);
			}
			case "/rest/90120/482": {
				JSONObject ca = s.getJSONObject("ca");
				JSONObject d = new JSONObject();
				d.put("caId", ca.getLong("caId"));
				d.put("caName", user.getString("docName"));
				d.put("idCardNo", ca.getString("idCard"));
				d.put("normalPscUnpassAuth", ca.getInteger("normalPscUnpassAuth"));
				d.put("timeoutPscUnpassAuth", ca.getInteger("timeoutPscUnpassAuth"));
				return ok(d);
			}
			case "/rest/90120/491": {
				if (!caPwd(s, p.getString("authenticationCode"))) return fail("9012", "签名密码错误");
				JSONObject d = new JSONObject();
				d.put("picBase64", s.getJSONObject("ca").getString("signImage"));
				// The user token is built from the user id, not issued by any certificate
				// authority. The picture is whatever image was last saved through 496, or null
				// before that.
				d.put("userToken", "ca-" + user.getString("usId"));
				return ok(d);
			}
			case "/rest/90120/496": {
				if (!caPwd(s, p.getString("authenticationCode"))) return fail("9012", "签名密码错误");
				if (p.getString("imgBase64") == null || p.getString("imgBase64").isEmpty()) return fail("9012", "请先签名");
				s.getJSONObject("ca").put("signImage", p.getString("imgBase64"));
				JSONObject d = new JSONObject();
				d.put("success", true);
				return ok(d);
			}
			default:
				return null;
		}
	}

	private static boolean owns(String path) {
		return path.matches("/med/40050/1(20|50|60|70)|/med/40170/1[134]0|/med/40030/1(00|10|20|30|40|50|51|60|70)|/rest/90010/190"
				+ "|/med/40060/1(20|40)|/rest/90060/(180|190|200|210|220|230|300|310)|/med/40080/1[1-8]0|/rest/90120/4(8[2-9]|9[1236])");
	}

	/** The account's state, started from the records on its first request. */
	private JSONObject state(String phone) throws IOException {
		JSONObject s = states.get(phone);
		if (s != null) {
			return s;
		}
		s = new JSONObject();
		JSONObject detail = (JSONObject) record("/med/40050/120");
		s.put("resume", detail.getString("resume"));
		s.put("headPhoto", detail.getString("headPhoto"));
		s.put("labels", record("/med/40170/110"));
		s.put("record", new JSONObject());
		s.put("services", record("/med/40060/140"));
		s.put("revisit", record("/rest/90060/230"));
		s.put("individual", record("/rest/90060/180"));
		s.put("fast", record("/rest/90060/310"));
		JSONObject income = (JSONObject) record("/med/40050/150");
		s.put("balance", income.getDouble("balance"));
		s.put("totalIncome", income.getDouble("totalIncome"));
		s.put("cards", new JSONArray());
		s.put("withdraws", new JSONArray());
		s.put("signModel", ((JSONObject) record("/rest/90120/493")).getInteger("docSignModel"));
		s.put("ca", new JSONObject());
		states.put(phone, s);
		return s;
	}

	/** A hospital's doctor id for an account that had none (the audit passed or a valid invitation code). */
	private void grantDocId(String phone) {
		JSONObject account = accounts.get(phone);
		if (account != null && account.getLong("docId") == null) {
			account.put("docId", 300000 + account.getLongValue("usId") % 100000);
		}
	}

	private String submitIdentity(String phone, JSONObject p, JSONObject s) throws IOException {
		String name = p.getString("name");
		if (name == null || !name.matches("[\\u4e00-\\u9fa5]{1,20}")) return fail("4003", "请输入真实姓名");
		if (p.getLong("hosId") == null || p.getLongValue("hosId") <= 0) return fail("4003", "请选择医院");
		if (p.getLong("consSonSectId") == null || p.getLongValue("consSonSectId") <= 0) return fail("4003", "请选择科室");
		if (p.getInteger("mediLevel") == null || p.getIntValue("mediLevel") < 0) return fail("4003", "请选择职称");
		JSONObject hos = find((JSONArray) record("/med/40030/110"), "hosId", p.getLong("hosId"));
		JSONObject parent = find((JSONArray) record("/med/40030/120"), "conSectId", p.getLong("consParentSectId"));
		JSONObject sect = find((JSONArray) record("/med/40030/120"), "conSectId", p.getLong("consSonSectId"));
		if (hos == null || sect == null) return fail("4003", "医院或科室不存在");
		Map<String, Object> levels = JSON.parseObject(JSON.toJSONString(record("/med/40010/160/DOCTOR_MEDI_LEVEL")));
		JSONObject form = new JSONObject();
		if (s.getLong("acId") == null) s.put("acId", nextId++);
		form.put("acId", s.getLong("acId"));
		form.put("name", name);
		form.put("hosId", p.getLong("hosId"));
		form.put("hosName", hos.getString("name"));
		form.put("consParentSectId", p.getLong("consParentSectId"));
		form.put("consParentSectName", parent == null ? null : parent.getString("name"));
		form.put("consSonSectId", p.getLong("consSonSectId"));
		form.put("consSonSectName", sect.getString("name"));
		form.put("mediLevel", p.getInteger("mediLevel"));
		form.put("mediLevelName", levels.get(String.valueOf(p.getInteger("mediLevel"))));
		form.put("sectPhoneAreaNo", p.getString("sectPhoneAreaNo"));
		form.put("sectPhoneNo", p.getString("sectPhoneNo"));
		form.put("resume", p.getString("resume"));
		Object labels = p.get("goodAtLabel");
		form.put("goodAtLabel", labels == null ? null : labels instanceof JSONArray ? labels : JSON.parseArray(labels.toString()));
		if (p.getString("headPhoto") != null) form.put("headPhoto", "http://127.0.0.1:18080/files/head/" + s.getLong("acId") + ".png");
		else if (s.getJSONObject("identity") != null) form.put("headPhoto", s.getJSONObject("identity").getString("headPhoto"));
		String code = p.getString("invitationCode");
		boolean invited = code != null && ((JSONArray) record("/med/40030/130")).contains(code.trim());
		if (code != null && !code.trim().isEmpty() && !invited) return fail("4003", "邀请码无效");
		s.put("identity", form);
		s.remove("acResult");
		if (invited) {
			grantDocId(phone);
		}
		JSONObject d = (JSONObject) form.clone();
		d.put("invitationResult", invited);
		return ok(d);
	}

	private String saveIndividual(JSONObject p, JSONObject s) {
		String name = p.getString("serviceName") == null ? "" : p.getString("serviceName").trim();
		if (name.isEmpty()) return fail("9006", "请输入服务名称");
		Object sent = p.get("frequencyPriceList");
		JSONArray prices = sent instanceof JSONArray ? (JSONArray) sent : sent == null ? new JSONArray() : JSON.parseArray(sent.toString());
		if (prices.isEmpty()) return fail("9006", "请至少设置一项服务内容");
		JSONObject lowest = null;
		for (int i = 0; i < prices.size(); i++) {
			JSONObject item = prices.getJSONObject(i);
			if (item.getIntValue("serviceNum") < 10 || item.getIntValue("serviceDays") < 1 || item.getIntValue("serviceDays") > 365
					|| item.getDouble("servicePrice") == null || item.getDoubleValue("servicePrice") > 100000) return fail("9006", "服务内容设置不正确");
			if (item.getLong("dcbsId") == null) item.put("dcbsId", nextId++);
			if (lowest == null || item.getDoubleValue("servicePrice") < lowest.getDoubleValue("servicePrice")) lowest = item;
		}
		JSONObject service = p.getString("dcbId") == null ? null : individual(s, p.getString("dcbId"));
		if (service == null) {
			if (p.getString("dcbId") != null) return fail("9006", "服务不存在");
			service = new JSONObject();
			service.put("dcbId", "PS-" + (nextId++));
			service.put("isRecommend", "N");
			service.put("consType", "PERSONAL_SERVICE");
			s.getJSONArray("individual").add(service);
		}
		service.put("dcbStatus", "STOPPED".equals(p.getString("dcbStatus")) ? "STOPPED" : "NORMAL");
		service.put("serviceName", name);
		service.put("serviceIntroduction", p.getString("serviceIntroduction"));
		service.put("frequencyPriceList", prices);
		service.put("lowestServicePrice", lowest.getDouble("servicePrice"));
		service.put("lowestFrequency", lowest.getInteger("serviceNum") + "条/" + lowest.getInteger("serviceDays") + "天");
		return ok(service);
	}

	private String bindCard(JSONObject user, JSONObject p, JSONObject s) {
		String no = p.getString("bankCardNo");
		// Only the card number's form, the reserved phone and the presence of an id number are
		// checked; no bank confirms the card. The bank name is picked from the first four digits
		// alone, and any other prefix is shown as a plain bank card.
		if (no == null || !no.matches("\\d{16,19}")) return fail("4008", "银行卡号不正确");
		if (!user.getString("phone").equals(p.getString("phoneNo"))) return fail("4008", "预留手机号与账号不一致");
		if (p.getString("idCardType") == null || p.getString("idCardNo") == null || p.getString("idCardNo").trim().isEmpty()) return fail("4008", "请输入证件号码");
		if (card(s, no) != null) return fail("4008", "该银行卡已绑定");
		JSONObject card = new JSONObject();
		card.put("recordId", nextId++);
		card.put("bankCardNo", no);
		card.put("hideBankCardNo", "**** **** **** " + no.substring(no.length() - 4));
		card.put("bankName", no.startsWith("6222") ? "中国工商银行" : no.startsWith("6228") ? "中国农业银行" : "银行卡");
		card.put("docName", user.getString("docName"));
		s.getJSONArray("cards").add(card);
		return ok(card);
	}

	private String withdraw(JSONObject p, JSONObject s) {
		Double amount = p.getDouble("withdrawAmount");
		Long id = p.getLong("recordId");
		JSONObject card = card(s, id);
		if (card == null && (id == null || !id.equals(s.getLong("weChatId")))) return fail("4008", "请先绑定微信或银行卡");
		if (amount == null || amount < 2 || amount > 10000) return fail("4008", "单笔提现金额为2-10000元");
		if (amount > s.getDoubleValue("balance")) return fail("4008", "余额不足");
		// A withdrawal only lowers the stored balance, rounded to cents, and adds a record with
		// the same time for both the request and the payout. No money moves and no payout result
		// is awaited.
		s.put("balance", Math.round((s.getDoubleValue("balance") - amount) * 100) / 100.0);
		JSONObject w = new JSONObject();
		w.put("withdrawId", nextId++);
		w.put("withdrawAmount", amount);
		w.put("bankCardNo", card == null ? null : card.getString("hideBankCardNo"));
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		w.put("createTime", now);
		w.put("withdrawTime", now);
		s.getJSONArray("withdraws").add(0, w);
		return ok(true);
	}

	private static JSONObject service(JSONObject s, String consType) {
		JSONArray services = s.getJSONArray("services");
		for (int i = 0; i < services.size(); i++) {
			if (services.getJSONObject(i).getString("consType").equals(consType)) return services.getJSONObject(i);
		}
		JSONObject service = new JSONObject();
		service.put("consType", consType);
		service.put("dcbStatus", "NOTHING");
		services.add(service);
		return service;
	}

	private static JSONObject individual(JSONObject s, String dcbId) {
		return find(s.getJSONArray("individual"), "dcbId", dcbId);
	}

	private static JSONObject card(JSONObject s, Object idOrNo) {
		JSONArray cards = s.getJSONArray("cards");
		for (int i = 0; idOrNo != null && i < cards.size(); i++) {
			JSONObject c = cards.getJSONObject(i);
			if (idOrNo.equals(c.getLong("recordId")) || idOrNo.equals(c.getString("bankCardNo"))) return c;
		}
		return null;
	}

	private static JSONObject find(JSONArray list, String key, Object value) {
		for (int i = 0; value != null && i < list.size(); i++) {
			if (String.valueOf(value).equals(list.getJSONObject(i).getString(key))) return list.getJSONObject(i);
		}
		return null;
	}

	private static boolean caPwd(JSONObject s, String pwd) {
		return pwd != null && pwd.equals(s.getJSONObject("ca").getString("authPwd"));
	}

	private static boolean validCaPwd(String pwd) {
		return pwd != null && pwd.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}");
	}

	private static String labelNames(JSONArray labels) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < labels.size(); i++) {
			b.append(i > 0 ? "," : "").append(labels.getJSONObject(i).getString("labelName"));
		}
		return b.length() == 0 ? null : b.toString();
	}

	private static String prefix(String code, int length) {
		return code.length() > length ? code.substring(0, length) : code;
	}

	/** The page pageNum (from 1) of pageSize items: {list, total}. */
	private static JSONObject page(JSONArray all, JSONObject p) {
		int size = p.getInteger("pageSize") == null ? 20 : p.getIntValue("pageSize");
		int num = p.getInteger("pageNum") == null ? 1 : p.getIntValue("pageNum");
		JSONArray list = new JSONArray();
		for (int i = (num - 1) * size; i >= 0 && i < all.size() && i < num * size; i++) list.add(all.get(i));
		JSONObject d = new JSONObject();
		d.put("list", list);
		d.put("total", all.size());
		return d;
	}
}
