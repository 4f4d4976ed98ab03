/*
 * Checks, under Robolectric, how custom chat message JSON is turned into attachments and entities,
 * how those entities survive a parcel and message loading, and how the text view used while
 * composing lays out and paints its text. The parser field serves the parsing, parcel and
 * message-loading tests. The layout tests go through heightOf, which sets the text and measures it
 * with an unspecified height, so they compare measured heights. The last test instead draws the
 * view to a bitmap and reads one pixel.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View.MeasureSpec;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.controller.impl.NimChatController;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.observer.ChatMessageObserver;
import com.wellebex.multimedia.parser.CustomAttachParser;
import com.wellebex.multimedia.parser.attach.CustomAttachMent;
import com.wellebex.multimedia.parser.attach.StickerAttachMent;
import com.wellebex.multimedia.view.ComposingTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the chat's messages rest on: a custom message's JSON becomes its entity by event and class type. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {
    /**
     * JUnit makes a new test instance for each test method, so this parser holds no state from one
     * test to the next.
     */
    private final CustomAttachParser parser = new CustomAttachParser();

    @Test
    public void customMessageMapsByEventAndClassType() {
        // The JSON carries event and classType at the top level and the entity's fields under
        // data; the cast holds only because the parser maps this pair.
        CustomAttachMent<?> card = (CustomAttachMent<?>) parser.parse("{\"event\":207,\"classType\":\"OLT\",\"data\":{\"pscriptId\":800001,\"rp\":\"布洛芬缓释胶囊\"}}");
        ConsPrescriptionMessageEntity prescription = (ConsPrescriptionMessageEntity) card.getCustomMessage();
        assertEquals("布洛芬缓释胶囊", prescription.getRp());
        // getPscriptId returns a Long compared by equals, hence the boxed Long.valueOf on the
        // expected side.
        assertEquals(Long.valueOf(800001), prescription.getPscriptId());
        // the routing keys are kept on the entity
        assertEquals("OLT", prescription.getClassType());
        // The int cast unboxes the event so the numeric assertEquals overload is used.
        assertEquals(207, (int) prescription.getEvent());
        // A second pair maps to a different entity class, so event and class type choose the
        // entity together.
        assertTrue(((CustomAttachMent<?>) parser.parse("{\"event\":1001,\"classType\":\"NML\",\"data\":{}}")).getCustomMessage() instanceof ConsulationEndingMessageEntity);
    }

    @Test
    public void unknownPairsStickersAndBrokenJsonGiveNoCustomMessage() {
        // an event that only other class types know, and a class type without the event table
        assertNull(parser.parse("{\"event\":7201,\"classType\":\"NML\",\"data\":{}}"));
        // Both unmapped cases return null rather than throwing, so callers must check the result
        // before casting.
        assertNull(parser.parse("{\"event\":207,\"classType\":\"SYS\",\"data\":{}}"));
        // a sticker is told apart by its type, whatever else it carries
        StickerAttachMent sticker = (StickerAttachMent) parser.parse("{\"type\":3,\"event\":207,\"data\":{\"catalog\":\"ajmd\",\"chartlet\":\"ajmd001\"}}");
        // The chartlet is read from inside data, next to its catalog.
        assertEquals("ajmd001", sticker.getChartlet());
        // A type other than the sticker's, with no event or classType, also parses to null.
        assertNull(parser.parse("{\"type\":2,\"data\":{}}"));
        // Input that is not JSON gives null instead of an exception.
        assertNull(parser.parse("not json"));
    }

    @Test
    public void prescriptionCardRebuiltFromAParcelKeepsItsEventAndClassType() {
        // Only pscriptId is set under data; this test checks the routing keys, not the card's
        // fields.
        ConsPrescriptionMessageEntity card = (ConsPrescriptionMessageEntity) ((CustomAttachMent<?>) parser.parse("{\"event\":207,\"classType\":\"OLT\",\"data\":{\"pscriptId\":800001}}")).getCustomMessage();
        Parcel parcel = Parcel.obtain();
        card.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; without rewinding to 0, createFromParcel would
        // read past the written data.
        parcel.setDataPosition(0);
        // The rebuilt entity is serialized back to JSON, so event and classType are checked as its
        // JSON form shows them.
        JSONObject rebuilt = JSON.parseObject(ConsPrescriptionMessageEntity.CREATOR.createFromParcel(parcel).toJsonString());
        // Parcels come from a pool, so this one is handed back once it has been read.
        parcel.recycle();
        assertEquals(207, rebuilt.getIntValue("event"));
        assertEquals("OLT", rebuilt.getString("classType"));
    }

    @Test
    public void messagesLoadedByIdKeepACustomOneWithoutConfigAndACallWithThePlaceholderExtend() {
        MsgService im = NIMClient.getService(MsgService.class);
        IMMessage card = im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", null, parser.parse("{\"event\":207,\"classType\":\"OLT\",\"data\":{\"pscriptId\":800001}}"), null);
        // A null config is the case under test: the card must still be loaded and passed on.
        card.setConfig(null);
        // An audio call attachment with a successful record state, carrying the placeholder extend
        // string named in the test.
        IMMessage call = im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", null, new AVChatAttachment("extra_data", AVChatType.AUDIO, AVChatRecordState.Success, 30), null);
        // The controller is built with null collaborators; loadMessages needs none of them here.
        NimChatController controller = new NimChatController(null, null, null);
        // One uuid in, one message out, for both the card and the call.
        assertEquals(1, controller.loadMessages(Collections.singletonList(card.getUuid())).size());
        assertEquals(1, controller.loadMessages(Collections.singletonList(call.getUuid())).size());
        List<Object> received = new ArrayList<>();
        // The proxy implements MessageCallback and records the first argument of every call,
        // whatever the method, so received counts callback invocations.
        new ChatMessageObserver((MessageCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MessageCallback.class}, (proxy, method, args) -> received.add(args[0])))
                .onEvent(Arrays.asList(card, call));
        // Two messages in and two callbacks out: the observer drops neither the config-less card
        // nor the call.
        assertEquals(2, received.size());
    }

    /**
     * Native graphics mode gives real text measurement, so character widths and line heights are
     * not zero.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void composingTextWithNoWidthPutsEachCharacterOnItsOwnLine() {
        ComposingTextView text = new ComposingTextView(RuntimeEnvironment.getApplication());
        // A zero-width unspecified spec leaves no room for even one character on a line.
        int noWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int oneLine = heightOf(text, "头", noWidth);
        // Two characters give two lines, so the height is exactly double that of one line.
        assertEquals(2 * oneLine, heightOf(text, "头痛", noWidth));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void composingTextBreaksTheLineAfterANewlineWhereItIsFull() {
        ComposingTextView text = new ComposingTextView(RuntimeEnvironment.getApplication());
        int oneLine = heightOf(text, "头", MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // At twoCharacters + 1 a line fits 头痛 but not 头痛头, so the text after the newline splits
        // after two characters.
        int twoCharacters = (int) text.getPaint().measureText("头痛");
        // two characters to a line: 头, 头痛, 头
        assertEquals(3 * oneLine, heightOf(text, "头\n头痛头", MeasureSpec.makeMeasureSpec(twoCharacters + 1, MeasureSpec.AT_MOST)));
    }

    @Test
    public void composingTextTurnedOnAfterLayoutIsLaidOutAgain() {
        ComposingTextView text = new ComposingTextView(RuntimeEnvironment.getApplication());
        // Character breaking is turned off first, so the measure and layout below run in the
        // normal mode.
        text.setLineBreakByChar(false);
        heightOf(text, "头痛", MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Laying out clears the pending layout request, so the later check is true only if
        // setLineBreakByChar asks again.
        text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
        // its lines are measured only when character breaking is on
        text.setLineBreakByChar(true);
        assertTrue(text.isLayoutRequested());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void composingTextPaintsABackgroundBehindItsText() {
        ComposingTextView text = new ComposingTextView(RuntimeEnvironment.getApplication());
        // Left padding of 20 shifts the text right, so the pixel x below adds it.
        text.setPadding(20, 0, 0, 0);
        SpannableString value = new SpannableString("头 痛");
        // Only index 1, the space between the two characters, gets the red background.
        value.setSpan(new BackgroundColorSpan(Color.RED), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The exact width of 200 matches the layout bounds and the bitmap below.
        int height = heightOf(text, value, MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        text.layout(0, 0, 200, height);
        Bitmap drawn = Bitmap.createBitmap(200, height, Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(drawn));
        // the middle of the space, low in the line
        int x = (int) (20 + text.getPaint().measureText("头") + text.getPaint().measureText(" ") / 2);
        // The space draws no glyph, so red three quarters down the view can only come from the
        // span's background.
        assertEquals(Color.RED, drawn.getPixel(x, height * 3 / 4));
    }

    /** The view's measured height for this text, at this width and any height. */
    private static int heightOf(ComposingTextView text, CharSequence value, int widthSpec) {
        // The same view is reused across calls in a test, so the new text is set before each
        // measure.
        text.setText(value);
        // An unspecified height lets the view be as tall as its lines need, so the returned height
        // grows with the line count.
        text.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return text.getMeasuredHeight();
    }
}
