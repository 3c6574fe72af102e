/*
 * Runs the feed and pager paging tests against a separate backend that holds 30 posts, while the
 * tests' own helpers still come from FeedTest. Before each test a posts file is written, a server
 * is started on it and the app is pointed at it through the backend.url property. After the test
 * the property goes back to the shared backend and the server is stopped. expected lists the first
 * N posts newest first, and both tests compare against it once the second page has arrived.
 */
package com.PridaRa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.SnapWebActivity;

import backend.BackendServer;

/** Paging of the feed and the post pager: a backend stand-in of its own with 30 posts, more than a page (24). */
@RunWith(RobolectricTestRunner.class)
public class PagingTest
{
	/**
	 * 30 posts make a full first page of 24 and a second page of 6.
	 */
	private static final int POSTS = 30;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private BackendServer server;

	/** Writes 30 posts (p130 newest … p101) to a posts file and points the app at a backend serving them. */
	@Before
	public void startBackend() throws Exception
	{
		// The shared backend is started first, so stopBackend can read its URL to restore the
		// property.
		AppDriver.backend();
		JSONArray posts = new JSONArray();
		// n counts down from 130 to 101, so the file lists the newest post first and "ordinal" and
		// the unique id both carry n.
		for (int n = 100 + POSTS; n > 100; n--)
			posts.put(new JSONObject().put("ordinal", n).put("score", n * 37 % 50).put("unique_id", "p" + n).put("type", n % 4 + 1)
					.put("header", "Post " + n).put("body", "Body " + n).put("photo_url", "{base}/images/post.png").put("image_width", 640)
					.put("image_height", 480).put("website", "{base}/pages/p" + n + ".html").put("origin_website", "stories.example")
					.put("auther", "Dana").put("product", "Stories").put("source_id", "a1").put("source_name", "Dana")
					.put("profile_image_url", "{base}/images/author.png").put("created_at", String.format("2024-05-01 08:%02d:00", n - 100)));
		File file = folder.newFile("posts.json");
		Files.write(file.toPath(), new JSONObject().put("posts", posts).toString().getBytes(StandardCharsets.UTF_8));
		server = BackendServer.start(0, file);
		// Setting backend.url sends the app's requests to this server instead of the shared one.
		System.setProperty("backend.url", server.baseUrl());
	}

	@After
	public void stopBackend()
	{
		// The property is restored before the server stops, so no later test is left pointing at a
		// closed server.
		System.setProperty("backend.url", AppDriver.backend().baseUrl());
		server.stop();
	}

	/** The first count posts in the backend's order, newest first ("Post 130", … or "p130", …). */
	private static List<String> expected(int count, String prefix)
	{
		List<String> out = new ArrayList<>();
		// For count 24 the loop runs n from 130 while n is above 106, giving "Post 130" down to
		// "Post 107"; for POSTS it runs down to 101.
		for (int n = 100 + POSTS; n > 100 + POSTS - count; n--)
			out.add(prefix + n);
		return out;
	}

	@Test
	public void feedScrolledToItsEndShowsTheNextPage() throws Exception
	{
		FeedTest.login("paging1@feed.test");
		NishlisActivity feed = FeedTest.openFeed();
		// Only the first page of 24 is shown before any scrolling.
		assertEquals(expected(24, "Post "), FeedTest.headers(feed));

		// the user scrolls the grid to its last row: the next page follows the first
		ListView grid = (ListView) feed.findViewById(R.id.alt_main_card_list);
		// Selecting the last row acts as reaching the end of the grid, which asks for the next
		// page.
		grid.setSelection(grid.getAdapter().getCount() - 1);
		AppDriver.waitFor(() -> FeedTest.headers(feed).size() > 24);
		assertEquals(expected(POSTS, "Post "), FeedTest.headers(feed));
	}

	@Test
	public void pagerSwipedNearItsEndLoadsTheNextPage() throws Exception
	{
		FeedTest.login("paging2@pager.test");
		NishlisActivity feed = FeedTest.openFeed();
		FeedTest.firstCard(feed).performClick();
		SnapWebActivity pager = AppDriver.follow(feed, SnapWebActivity.class);
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
		// The pager starts with the feed's first page, so its adapter holds exactly 24 posts.
		AppDriver.waitFor(() -> viewPager.getAdapter() != null && viewPager.getAdapter().getCount() == 24);

		// swiping on to the page third from the end loads more
		for (int i = 1; i <= 21; i++)
		{
			// The loop ends at index 21, the third page from the end of 24, which is where the
			// pager asks for more.
			viewPager.setCurrentItem(i);
			AppDriver.settle();
		}
		// The wait ends only once the next page has been added to the adapter.
		AppDriver.waitFor(() -> viewPager.getAdapter().getCount() > 24);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++)
		{
			viewPager.setCurrentItem(i);
			AppDriver.settle();
			// Only the post id is kept from each URL, so the check does not depend on the server's
			// host and port.
			shown.add(shadowOf(PagerCommentsTest.page(pager)).getLastLoadedUrl().replaceAll(".*/pages/(p\\d+)\\.html", "$1"));
		}
		// The pager must show all 30 posts in the backend's order with nothing repeated across the
		// page boundary.
		assertEquals(expected(POSTS, "p"), shown);
	}
}
