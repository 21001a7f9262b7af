package va;

import sdk.SdkInstance;

/** A campaign whose images are downloaded before it shows, under its shrunk name: d its SDK instance, and its campaign id. */
public final class c_2 {
    public final SdkInstance d;
    public final String campaignId;

    public c_2(SdkInstance sdkInstance, String campaignId) {
        this.d = sdkInstance;
        this.campaignId = campaignId;
    }

    /**
     * Downloads the campaign's images into its folder before it shows, one task per url (on up to
     * 5 threads), and waits for them all. True when every image was saved.
     */
    public boolean downloadImages(android.content.Context context, java.util.Set<String> imageUrls) {
        inapp.InterceptorRequest fileManager = new inapp.InterceptorRequest(context, d);
        java.util.List<int[]> counters = new java.util.ArrayList<>();
        java.util.List<java.util.concurrent.Future<?>> tasks = new java.util.ArrayList<>();
        java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(Math.max(1, Math.min(imageUrls.size(), 5)));
        int saved = 0;
        try {
            for (String imageUrl : imageUrls) {
                // Each task counts into its own array, so the parallel tasks never share a counter.
                int[] counter = {0};
                counters.add(counter);
                tasks.add(pool.submit(new app.dispatch.TaskDispatcher(this, fileManager, imageUrl, counter, 12)));
            }
            for (java.util.concurrent.Future<?> task : tasks) {
                task.get();
            }
            for (int[] counter : counters) {
                saved += counter[0];
            }
        } catch (Exception e) {
            logging.GlobalLogger.log(d.logger, 1, e, null, new a_2(this, 3), 4);
        } finally {
            pool.shutdown();
        }
        return saved == imageUrls.size();
    }
}
