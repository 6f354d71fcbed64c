package com.elvevik.koudai.daemon;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 后台任务按顺序在一个线程里执行 */
public class TaskExecutor {
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static void execute(Runnable task) {
		executor.execute(task);
	}
}
