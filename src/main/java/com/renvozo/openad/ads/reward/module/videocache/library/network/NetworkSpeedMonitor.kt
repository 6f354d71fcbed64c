/*
 * Keeps rough link bandwidth estimates in two public fields, which stay at -1 until the first
 * sample. start() reads the active network's capabilities once, then runs a named thread that each
 * second folds the reported downstream and upstream link bandwidth into the fields as a running
 * average. stop() interrupts that thread, and start() calls it first so a second start replaces
 * the earlier thread.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.support.v4.content.ContextCompat

object NetworkSpeedMonitor {
    private var monitorThread: Thread? = null

    /**
     * 下载速度，单位：kb/s
     */
    @JvmStatic
    var downstreamKbps = -1

    /**
     * 上传速度，单位：kb/s
     */
    @JvmStatic
    var upstreamKbps = -1

    @JvmStatic
    fun init() {

    }


    /**
     * Requires ACCESS_NETWORK_STATE
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun start(context: Context) {
        // activeNetwork needs API 23, so on older devices or without the permission nothing starts
        // and the fields keep their last values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            stop()
            monitorThread = Thread(Runnable {
                // The loop ends either when the interrupt flag is seen here or when an interrupt
                // during sleep throws, which the catch turns into a break.
                while (!Thread.interrupted()) {
                    try {
                        Thread.sleep(1000)
                    } catch (e: Exception) {
                        break
                    }
                    networkCapabilities?.also { capabilities ->
                        val downstreamBandwidthKbps = capabilities.linkDownstreamBandwidthKbps
                        val upstreamBandwidthKbps = capabilities.linkUpstreamBandwidthKbps
                        if (downstreamKbps == -1) downstreamKbps = 0
                        if (upstreamKbps == -1) upstreamKbps = 0
                        // Each tick keeps half the old value and adds half the new sample, so from
                        // -1 (reset to 0) on a 10000 kbps link the field reads 5000, then 7500,
                        // then 8750.
                        downstreamKbps = (downstreamKbps + downstreamBandwidthKbps) / 2
                        upstreamKbps = (upstreamKbps + upstreamBandwidthKbps) / 2
                    }
                }
            }, "net_speed")
            monitorThread!!.start()


        }

    }

    @JvmStatic
    fun release() {

    }

    @JvmStatic
    fun stop() {
        monitorThread?.apply {
            try {
                this.interrupt()
            } catch (t: Throwable) {
            }
        }
    }


}
