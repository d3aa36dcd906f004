package com.dorvivel.rockpaperscissors;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.util.Random;

public class ImageChangeAsync extends AsyncTask<ImageView, Integer, Integer> {
    public ImageChangeAsyncResult mImageChangeAsyncResult;

    public Integer[] mImgRes = new Integer[3];
    private ImageView mImageView;

    public ImageChangeAsync(Application application, ImageChangeAsyncResult imageChangeAsyncResult) {
        mImageChangeAsyncResult = imageChangeAsyncResult;
        mImgRes[0] = R.drawable.rock;
        mImgRes[1] = R.drawable.paper;
        mImgRes[2] = R.drawable.scissor;
    }

    @Override
    protected Integer doInBackground(ImageView... iv) {

        // The final hand is picked up front. The animation does not affect it.
        Integer index = (new Random()).nextInt(3); // 최종 화면을 지정해 둠
        // Ten frames of 100 ms, about one second, cycling rock, paper, scissors. The last frame (i
        // = 9) is rock. Each frame goes through publishProgress, as only the main thread may
        // change a view that is on screen.
        mImageView = iv[0];
        for (int i = 0; i < 10; ++i) { // 바위, 보, 가위 순서로 반복해서 화면에 표시
            publishProgress(mImgRes[i % 3]);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.e("USER LOG : ", "Thread.sleep ERROR");
            }
        }
        publishProgress(mImgRes[index]);

        // 0 is rock, 1 is paper and 2 is scissor, matching mImgRes.
        return index; // 반환값은 onPostExecute 함수의 파라미터가 됨.
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        mImageView.setImageResource(progress[0]);
    }

    @Override
    protected void onPostExecute(Integer result) {
        mImageChangeAsyncResult.processFinish(result);
    }

    public interface ImageChangeAsyncResult {
        void processFinish(Integer output);
    }
}
