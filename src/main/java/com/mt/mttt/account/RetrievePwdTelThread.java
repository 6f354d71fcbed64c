package com.mt.mttt.account;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the current service number from smsCodeUrl (setting mttt.sms_number_url) and hands it to
 * the screen's handler.
 */
class RetrievePwdTelThread extends Thread
{
  private final AccountRetrievePwdTelActivity activity;

  RetrievePwdTelThread(AccountRetrievePwdTelActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    int what = activity.resultFailed;
    String number = null;
    try
    {
      HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("mttt.sms_number_url", activity.smsCodeUrl)).openConnection();
      try
      {
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
      {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        try
        {
          number = reader.readLine();
        }
        finally
        {
          reader.close();
        }
        if (number != null && number.trim().matches("\\d+"))
        {
          number = number.trim();
          what = activity.resultSuccess;
        }
      }
      }
      finally
      {
        connection.disconnect();
      }
    }
    catch (Exception e)
    {
      what = activity.resultError;
    }
    activity.handler.obtainMessage(what, number).sendToTarget();
  }
}
