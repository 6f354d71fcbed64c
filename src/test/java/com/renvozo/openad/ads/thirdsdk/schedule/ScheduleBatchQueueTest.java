package com.renvozo.openad.ads.thirdsdk.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;
import com.renvozo.openad.ads.thirdsdk.bean.PriorityConfig;
import com.renvozo.openad.ads.thirdsdk.schedule.scheduleinfo.ScheduleInfoImpl;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.bean.material.Priority;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** The schedule's rules: networks go in batches of the bid's bandwidth, and a batch answers in priority order. */
public class ScheduleBatchQueueTest {
    private final List<String> outcome = new ArrayList<>();

    private ScheduleBatchQueue queue(String... networks) {
        LinkedList<ScheduleInfoImpl> list = new LinkedList<>();
        for (int i = 0; i < networks.length; i++) {
            list.add(new ScheduleInfoImpl(config(networks[i]), networks.length - i, null, null, 3));
        }
        ScheduleBatchQueue queue = new ScheduleBatchQueue(list, 2);
        queue.setCallback(new ScheduleBatchQueue.ScheduleBatchCallback() {
            @Override
            public void onSuccess(PriorityConfig priorityConfig, IAdnData iAdnData) {
                outcome.add("success " + priorityConfig.getSdkName());
            }

            @Override
            public void onFailure(MeituAdException exception) {
                outcome.add("failure " + exception.getErrorCode());
            }

            @Override
            public void onAllFailed() {
                outcome.add("all failed");
            }
        });
        return queue;
    }

    private static PriorityConfig config(String network) {
        return new PriorityConfig(new Priority(network, "1"), "adn." + network);
    }

    private static void startBatch(ScheduleBatchQueue queue) {
        for (ScheduleInfoImpl info : queue.fillNextBatch()) {
            info.markRunning();
        }
    }

    @Test
    public void lowerPriorityWinsOnlyAfterTheHigherOneFailed() {
        ScheduleBatchQueue queue = queue("toutiao", "gdt", "third");
        startBatch(queue);
        assertEquals(2, queue.getCurrentBatch().size());

        IAdnData gdtAd = new IAdnData() {
            @Override
            public void destroy() {
            }
        };
        queue.onSuccess(config("gdt"), gdtAd);
        assertTrue(outcome.toString(), outcome.isEmpty());
        queue.onFailure(config("toutiao"), new MeituAdException(1, "no fill"));
        assertEquals("[success gdt]", outcome.toString());
    }

    /** The winner's success cancels the rest of its batch; a cancelled network failing late reports nothing more. */
    @Test
    public void aLateFailureAfterTheSuccessIsDropped() {
        ScheduleBatchQueue queue = queue("toutiao", "gdt");
        startBatch(queue);
        queue.onSuccess(config("toutiao"), new IAdnData() {
            @Override
            public void destroy() {
            }
        });
        queue.getCurrentBatch().get(1).cancel(202, "cancel by h priroty succ");
        queue.onFailure(config("gdt"), new MeituAdException(1, "cancelled"));
        assertEquals("[success toutiao]", outcome.toString());
    }

    @Test
    public void failedBatchMovesOnAndAnUnknownNetworkIsAnError() {
        ScheduleBatchQueue queue = queue("toutiao", "gdt", "third");
        startBatch(queue);
        queue.onFailure(config("gdt"), new MeituAdException(1, "no fill"));
        assertTrue(outcome.toString(), outcome.isEmpty());
        queue.onFailure(config("toutiao"), new MeituAdException(1, "no fill"));
        assertEquals("[all failed]", outcome.toString());
        assertTrue(queue.hasNext());
        startBatch(queue);
        assertEquals(1, queue.getCurrentBatch().size());
        assertEquals(false, queue.hasNext());

        queue.onSuccess(null, null);
        assertEquals("[all failed, failure -2103]", outcome.toString());
    }
}
