/*
 * Checks that TasksRepository answers the same tab-icon task from its local or remote source,
 * depending on the mode passed to loadingData. firstTab runs one load, waits through Await until
 * the callback stores a result, and returns the first tab's title or a failure text. The test
 * compares those titles across the modes.
 */
package com.ralrotix.base.data;

import static org.junit.Assert.assertEquals;

import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.main.bean.MainTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The repository as ViewModelFactory builds it: the loading mode picks the data source. */
@RunWith(RobolectricTestRunner.class)
public class TasksRepositoryTest {
    /**
     * One repository serves every call in the test, so the modes run in order against the same
     * instance.
     */
    private final TasksRepository repository = new TasksRepository(RuntimeEnvironment.getApplication(),
            new MainRemoteDataSource(), new MainLocalDataSource());

    /** The first tab's title, or "failed: ..." */
    @SuppressWarnings("unchecked")
    private String firstTab(int mode) {
        Task task = new Task();
        // The loading type string selects what gets loaded. With this one, the success data is
        // cast to a List of MainTab.
        task.setLoadingType("main_activity_get_tab_icon");
        // The answer may come from a worker thread, so it goes through an AtomicReference. Null
        // means no answer yet, which is the condition Await polls.
        AtomicReference<String> result = new AtomicReference<>();
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                result.set(((List<MainTab>) data).get(0).getTitle());
            }

            @Override
            public void onLoadingFailed(String errorMsg) {
                result.set("failed: " + errorMsg);
            }
        }, mode);
        Await.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void loadingModePicksLocalOrRemoteSource() {
        // the device's built-in tab list, then the backend's exports/1
        assertEquals("首页", firstTab(TasksRepository.MODE_LOCAL));
        // Both MODE_REMOTE and MODE_REFRESH are expected to reach the remote source and give the
        // same first title.
        assertEquals("盲盒", firstTab(TasksRepository.MODE_REMOTE));
        assertEquals("盲盒", firstTab(TasksRepository.MODE_REFRESH));
        // The bare value 2 is expected to end in onLoadingFailed, whose message firstTab prefixes
        // with "failed".
        assertEquals(true, firstTab(2).startsWith("failed"));
    }
}
