/*
 * Drives an HttpListRespObserver with single-item Observables. It records both the view calls,
 * through RecordingView, and the lists handed to onSuccess. Each test builds an observer from the
 * default list config with a fresh CompositeDisposable and a paging mode. It then compares the
 * exact ordered call log, so any added, dropped or reordered view call fails. The number after
 * listState is whatever the observer passes to onTabChanged in that case.
 */
package com.beltetia.kuaidian.aitucao.data.http.observer;

import static org.junit.Assert.assertEquals;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.http.exception.ApiErrorException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a list screen is told about a page: empty, more rows, or a failed page. */
@RunWith(RobolectricTestRunner.class)
public class HttpListRespObserverTest {
    /**
     * JUnit creates a new instance for each test method, so the call log and the page list start
     * empty in every test.
     */
    private final RecordingView view = new RecordingView();
    private final List<List<String>> pages = new ArrayList<>();

    private HttpListRespObserver<List<String>> observer(PageHandler.Mode mode) {
        return new HttpListRespObserver<List<String>>(HttpRespConfig.defaultListConfig(new CompositeDisposable(), view, mode)) {
            @Override
            public void onSuccess(int code, String message, List<String> list) {
                pages.add(list);
            }
        };
    }

    private static BaseResult<List<String>> page(String... rows) {
        BaseResult<List<String>> result = new BaseResult<>();
        result.setCode(2000);
        result.setData(Arrays.asList(rows));
        return result;
    }

    @Test
    public void emptyFirstPageShowsTheEmptyViewAndEndsTheList() {
        Observable.just(page()).subscribe(observer(PageHandler.Mode.MODE_LIST_REFRESH));

        assertEquals(Arrays.asList("listState 4", "showEmptyView", "hideErrorView", "refreshComplete"), view.calls);
        // onSuccess still runs for an empty page and receives the empty list.
        assertEquals(Collections.singletonList(Collections.emptyList()), pages);
    }

    @Test
    public void nextPageAddsRowsWithoutTouchingTheEmptyView() {
        Observable.just(page("a", "b")).subscribe(observer(PageHandler.Mode.MODE_LIST_LOAD_MORE));

        assertEquals(Arrays.asList("listState 1", "hideErrorView"), view.calls);
        assertEquals(Collections.singletonList(Arrays.asList("a", "b")), pages);
    }

    @Test
    public void failedNextPageMarksLoadingMoreFailed() {
        Observable.<BaseResult<List<String>>>error(new ApiErrorException(4000, 1, "busy"))
                .subscribe(observer(PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_LAST));

        // An error stream never reaches onSuccess, so pages stays empty, and the listState call
        // comes before showErrorView.
        assertEquals(Arrays.asList("listState 3", "showErrorView"), view.calls);
        assertEquals(0, pages.size());
    }
}
