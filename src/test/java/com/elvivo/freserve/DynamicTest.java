/*
 * Exercises the find tab's posts end to end against the seeded server. A Geocoder shadow and a
 * faked last known GPS location give the device a fixed place and address. Helpers reach the find
 * tab's inner pager and its recycler views. The tests cover nearby distances, praise and comments,
 * publishing a picture post, batched praises, and the checks that stop empty comments and posts.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.Dynamic;
import com.elvivo.freserve.ui.DynamicSingleActivity;
import com.elvivo.freserve.ui.HomeActivity;
import com.elvivo.freserve.ui.PublishPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Registers the Geocoder shadow for every test in this class, so address lookups never leave the
 * test.
 */
@Config(shadows = DynamicTest.AnsweringGeocoder.class)
public class DynamicTest extends ServerTestCase {

    /** The host's Geocoder, answering with the address that a test gives the device. */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        /**
         * Static and shared across tests; it starts empty and is replaced only by placeDevice.
         */
        static List<Address> answer = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    /** Puts the device at Coco's seeded place, on 南京西路. */
    private static void placeDevice() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2200);
        here.setLongitude(121.4200);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled as well, since a disabled provider's last location would not be
        // offered.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "上海市静安区南京西路");
        // Any coordinates now resolve to this single address line.
        AnsweringGeocoder.answer = Collections.singletonList(address);
    }

    /** The find tab's page (0 dynamics, 1 nearby users). */
    private static RecyclerView findPage(Activity home, int page) {
        ViewPager tabs = (ViewPager) home.findViewById(R.id.view_pager);
        // Index 1 of the home pager is the find tab, whose own pager holds the feed and the nearby
        // list.
        View find = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView();
        ViewPager pages = (ViewPager) find.findViewById(R.id.vp_find);
        return (RecyclerView) ((Fragment) pages.getAdapter().instantiateItem(pages, page)).getView().findViewById(R.id.recycle_view);
    }

    private static RecyclerView feed(Activity home) {
        return findPage(home, 0);
    }

    @Test
    public void nearbyUsersShowTheirDistancesFromTheDeviceNearestFirst() throws Exception {
        placeDevice();
        Activity home = home();
        RecyclerView nearby = findPage(home, 1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shown.add(text(row(nearby, i), R.id.tv_nick_name) + " " + text(row(nearby, i), R.id.tv_distance));
        }
        // Rows come sorted by distance, shown in metres below a kilometre and otherwise in
        // kilometres with one decimal.
        assertEquals(Arrays.asList("Coco 0m", "Lily 1.1km", "苏菲 4.7km"), shown);
        // The nearby rows show no hourly price text anywhere on the home screen.
        assertFalse(texts(home).contains("元/小时"));
    }

    @Test
    public void feedShowsPostsAndOneTakesACommentAndAPraise() throws Exception {
        Activity home = home();
        RecyclerView feed = feed(home);
        assertEquals("今晚在星光会所等你~", text(row(feed, 0), R.id.tv_dynamic_content));
        assertEquals("3", text(row(feed, 0), R.id.tv_praise_num));
        row(feed, 0).findViewById(R.id.ll_praise).performClick();
        // The count rises on screen at once, before anything is sent.
        assertEquals("4", text(row(feed, 0), R.id.tv_praise_num));
        // The praise goes out after three quiet seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Lets the praise request and its reply complete before the comment step.
        settle();
        // Both the comment panel and the post page send the text URL-encoded; it comes back as typed.
        row(feed, 0).findViewById(R.id.et_comment).performClick();
        ((TextView) popup().findViewById(R.id.et_comment_content)).setText("C++");
        // Texts like C++ would lose their plus signs if sent without encoding, so this checks the
        // round trip.
        tap(popup(), R.id.tv_send);
        settle();

        row(feed, 0).performClick();
        Activity single = next(home);
        assertTrue(single instanceof DynamicSingleActivity);
        ((TextView) single.findViewById(R.id.et_comment_content)).setText("一起去 1+1=2 100% & more");
        single.findViewById(R.id.tv_send).performClick();
        settle();
        RecyclerView comments = (RecyclerView) single.findViewById(R.id.recycle_view);
        // The later comment appears above the earlier one, at row 1.
        assertEquals("一起去 1+1=2 100% & more", text(row(comments, 1), R.id.tv_comment));
        assertEquals("林晓", text(row(comments, 1), R.id.tv_nick_name));
        assertEquals("C++", text(row(comments, 2), R.id.tv_comment));

        // A freshly opened home screen reloads the feed, so these counts come from the server and
        // not from the earlier screen.
        View again = row(feed(open(HomeActivity.class)), 0);
        assertEquals("4", text(again, R.id.tv_praise_num));
        assertEquals("4", text(again, R.id.tv_comment_num));
    }

    @Test
    public void pictureDynamicIsUploadedAndShowsInMyDynamicsAndTheFeed() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        // A real 40 by 30 PNG file is written so the upload and its measured width can be checked.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        placeDevice();
        Activity home = home();
        home.findViewById(R.id.rl_find).performClick();
        shadowOf(home).clickMenuItem(R.id.menu_publish_dynamic);
        popup().findViewById(R.id.iv_publish_picture).performClick();
        Activity publish = next(home);
        assertTrue(publish instanceof PublishPictureActivity);
        assertEquals("上海市静安区南京西路", text(publish, R.id.tv_address));

        publish.findViewById(R.id.iv_dynamic_image).performClick();
        popup().findViewById(R.id.tv_select_photo).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivity();
        // Answers the gallery request as if the user picked the file just written.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((TextView) publish.findViewById(R.id.et_dynamic_content)).setText("海边的日落");
        shadowOf(publish).clickMenuItem(R.id.menu_confirm_public);
        settle();
        settle();
        assertTrue(publish.isFinishing());

        View posted = row(feed(home), 0);
        assertEquals("海边的日落", text(posted, R.id.tv_dynamic_content));
        Dynamic dynamic = (Dynamic) ((BaseRecyclerViewAdapter) feed(home).getAdapter()).mDataList.get(0);
        // The server must hold exactly the bytes of the picked file under the post's material URL.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.uploaded(dynamic.materials.get(0).materialUrl));
        // The stored width is the image's own 40 pixels.
        assertEquals(40, dynamic.materials.get(0).picWidth);

        home.findViewById(R.id.rl_mine).performClick();
        settle();
        home.findViewById(R.id.rl_my_dynamic).performClick();
        Activity mine = next(home);
        assertEquals("海边的日落", text(row((RecyclerView) mine.findViewById(R.id.recycle_view), 0), R.id.tv_dynamic_content));
    }

    @Test
    public void praisesOfTwoPostsGoOutTogetherAndOwnPostsTakeNone() throws Exception {
        RecyclerView feed = feed(home());
        row(feed, 0).findViewById(R.id.ll_praise).performClick();
        row(feed, 1).findViewById(R.id.ll_praise).performClick();
        row(feed, 1).findViewById(R.id.ll_praise).performClick();
        assertEquals("周末愉快", text(row(feed, 4), R.id.tv_dynamic_content));
        // The last tapped row is one of the user's own posts; its count changes on screen, yet the
        // reloaded feed shows the same 1.
        row(feed, 4).findViewById(R.id.ll_praise).performClick();
        assertEquals("1", text(row(feed, 4), R.id.tv_praise_num));
        // All taps fall within one quiet period, so the single idle sends them together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle();

        RecyclerView again = feed(open(HomeActivity.class));
        assertEquals("4", text(row(again, 0), R.id.tv_praise_num));
        assertEquals("5", text(row(again, 1), R.id.tv_praise_num));
        assertEquals("1", text(row(again, 4), R.id.tv_praise_num));
    }

    @Test
    public void emptyCommentAndPostWithoutTextOrPictureAreNotSent() throws Exception {
        logIn();
        // The post page is opened directly, without the feed, for the post id passed in the data
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicSingleActivity.class).putExtra("data", 7);
        Activity single = Robolectric.buildActivity(DynamicSingleActivity.class, intent).setup().get();
        settle();
        single.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入你想要评论的内容", ShadowToast.getTextOfLatestToast());
        // The send button stays enabled after the rejected empty comment, so the user can try
        // again.
        assertTrue(single.findViewById(R.id.tv_send).isEnabled());

        Activity publish = open(PublishPictureActivity.class);
        shadowOf(publish).clickMenuItem(R.id.menu_confirm_public);
        assertEquals("说点什么吧~", ShadowToast.getTextOfLatestToast());
        ((TextView) publish.findViewById(R.id.et_dynamic_content)).setText("没有图片");
        shadowOf(publish).clickMenuItem(R.id.menu_confirm_public);
        // Text is checked before the picture, so the second message shows only once text is
        // present.
        assertEquals("配张图片吧~", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither rejected attempt may finish the publishing screen.
        assertFalse(publish.isFinishing());
    }
}
