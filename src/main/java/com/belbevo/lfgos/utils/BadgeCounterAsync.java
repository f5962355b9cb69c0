/*
 * Computes a badge count on a background thread and then, on the UI thread, stores it under a
 * preference key for its type and passes it to the listener. For circulars (type 0) and news (type
 * 1), it compares the incoming items' ids with id lists stored as JSON in preferences: a "main"
 * snapshot and a "previous" snapshot. Items already known are removed from the passed list, and
 * the number left is the badge. For messages (type 2), it counts the items whose status id is 1.
 * The caller must pass, as the first execute argument, a list whose element type matches
 * badgeType.
 */
package com.belbevo.lfgos.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.belbevo.lfgos.domains.NewsModel;
import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BadgeCounterAsync extends AsyncTask {

    private Context context;
    /**
     * Selects both the counting branch and the preference key. Values 0, 1 and 2 are handled; any
     * other value gives 0 and stores nothing.
     */
    private int badgeType;
    private Listeners.CommonListener listener;

    /**
     * With this constructor badgeType stays 0 and listener stays null, so the task counts
     * circulars and only stores the result.
     */
    public BadgeCounterAsync() {

    }

    public BadgeCounterAsync(Context context, int badgeType, Listeners.CommonListener listener) {
        this.context = context;
        this.badgeType = badgeType;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();


    }


    /**
     * Turns each item into its id as a decimal string. This is the form saved in the backup JSON
     * and later read back with Integer.parseInt. Any type other than 0 or 1 gives an empty list.
     */
    private List<String> extractIds(List<? extends Object> list, int type) {
        List<String> list1 = new ArrayList<>();

        // type 0: circulars
        // type 1: news

        if (type == 0) {
            for (CircularModel.Circular object : (List<CircularModel.Circular>) list) {
                list1.add(String.valueOf(object.getId()));
            }
        } else if (type == 1) {
            for (NewsModel.News object : (List<NewsModel.News>) list) {
                list1.add(String.valueOf(object.getId()));
            }
        }

        return list1;
    }


    /**
     * Adds to the stored main snapshot every id from the list that it doesn't already hold,
     * keeping the existing ids first, and writes the result back.
     */
    private void updateBackupIds(List<? extends Object> list, int type) {
        List<String> list1 = new ArrayList<>();

        // type 0: circulars
        // type 1: news

        if (type == 0) {
            String jsonText = PreferenceService.getInstance().getString("mainCircularsBackupForBadge");
            List<String> stingList = new Gson().fromJson(jsonText, new TypeToken<List<String>>() {
            }.getType());

            // Existing ids are copied first, so the saved list keeps them and new ids are added
            // after them.
            list1.addAll(stingList);

            boolean flag = false;

            // count grows for each stored id before the first match, and a match stops the scan.
            // So count equals the stored size only when no stored id matches. For example, with
            // stored ["4","7"], id 9 reaches count 2 and is appended, while id 7 stops at count 1
            // and is not.
            for (CircularModel.Circular object : (List<CircularModel.Circular>) list) {

                int count = 0;

                for (String text : stingList) {
                    if (String.valueOf(object.getId()).equalsIgnoreCase(text)) {
                        flag = false;
                    } else {
                        flag = true;
                    }

                    count = flag ? count + 1 : count;

                    if (!flag) {
                        break;
                    }
                }

                if (count == stingList.size()) {
                    list1.add(String.valueOf(object.getId()));
                }
            }


            PreferenceService.getInstance().putString("mainCircularsBackupForBadge", new Gson().toJson(list1));

        } else if (type == 1) {
            String jsonText = PreferenceService.getInstance().getString("mainNewsBackupForBadge");
            List<String> stingList = new Gson().fromJson(jsonText, new TypeToken<List<String>>() {
            }.getType());
            list1.addAll(stingList);
            boolean flag = false;

            for (NewsModel.News object : (List<NewsModel.News>) list) {
                int count = 0;

                for (String text : stingList) {
                    if (String.valueOf(object.getId()).equalsIgnoreCase(text)) {
                        flag = false;
                    } else {
                        flag = true;
                    }

                    count = flag ? count + 1 : count;

                    if (!flag) {
                        break;
                    }
                }

                if (count == stingList.size()) {
                    list1.add(String.valueOf(object.getId()));
                }
            }

            PreferenceService.getInstance().putString("mainNewsBackupForBadge", new Gson().toJson(list1));
        }


    }


    /**
     * Returns 0 whenever a branch finds a null or empty list.
     */
    protected Integer computeBadgeCount(Object... params) {
        int badgeCount = 0;


        if (badgeType == 0) {  // For Circulars (notices)

            String previousBackupStingJson = PreferenceService.getInstance().getString("previousCircularsBackupForBadge"); // taking previous backup

            String mainBackupStingJson = PreferenceService.getInstance().getString("mainCircularsBackupForBadge");  // taking main backup


            List<CircularModel.Circular> circularArrayList1 = (List<CircularModel.Circular>) params[0];  // passing circular list

            // First run for circulars: the current ids become the main snapshot and the badge is
            // 0. With a null or empty list nothing is saved, and the method falls through to
            // return 0.
            if (mainBackupStingJson == null) { // if no backup found


                if (circularArrayList1 != null && circularArrayList1.size() > 0) {

                    PreferenceService.getInstance().putString("mainCircularsBackupForBadge", new Gson().toJson(extractIds(circularArrayList1, 0))); // saving main backup


                    badgeCount = 0;

                    return badgeCount;

                }


            } else  // if backup found
            {


                // With a main snapshot but no previous one, items whose id is in main are removed
                // and the rest are counted. Main itself is not updated here. For example, main
                // ["1","2","3"] and items with ids 1 to 5 leave ids 4 and 5, so the count is 2.
                if (previousBackupStingJson == null || previousBackupStingJson.length() == 0) // if previous backup not found
                {

                    if (circularArrayList1 != null && circularArrayList1.size() > 0) {


                        List<String> stingList = new Gson().fromJson(mainBackupStingJson, new TypeToken<List<String>>() {
                        }.getType());


                        // A null or empty stored list removes nothing, so every item counts as
                        // new.
                        if (stingList != null && stingList.size() > 0) {


                            for (String text : stingList) {

                                for (Iterator<CircularModel.Circular> iterator = circularArrayList1.iterator(); iterator.hasNext(); ) {

                                    CircularModel.Circular circular = iterator.next();

                                    // Removal is done on the caller's own list, so after the task
                                    // that list holds only the counted items. The break ends the
                                    // search after one removal per stored id, so later items with
                                    // the same id stay.
                                    if (Integer.parseInt(text) == circular.getId()) {
                                        iterator.remove();
                                        break;
                                    }


                                }


                            }

                        }

                        badgeCount = circularArrayList1.size();

                        return badgeCount;

                    }


                } else if (previousBackupStingJson.length() > 0) {

                    // With a previous snapshot, main is first overwritten with all current ids,
                    // before anything is removed. Then items whose id appears in previous are
                    // dropped and the rest are counted.
                    List<String> stingList = new Gson().fromJson(previousBackupStingJson, new TypeToken<List<String>>() {
                    }.getType());


                    if (circularArrayList1 != null && circularArrayList1.size() > 0) {

                        //save main backup

                        PreferenceService.getInstance().putString("mainCircularsBackupForBadge", new Gson().toJson(extractIds(circularArrayList1, 0))); // saving main backup


                        if (stingList != null && stingList.size() > 0) {

                            for (String text : stingList) {

                                for (Iterator<CircularModel.Circular> iterator = circularArrayList1.iterator(); iterator.hasNext(); ) {

                                    CircularModel.Circular circular = iterator.next();

                                    if (Integer.parseInt(text) == circular.getId()) {
                                        iterator.remove();
                                        break;
                                    }


                                }


                            }


                        }


                        // Main was just rewritten with every current id, so each remaining id is
                        // already in it. Nothing new is appended, and main is saved again as it
                        // is.
                        updateBackupIds(circularArrayList1, 0);

                        badgeCount = circularArrayList1.size();


                        return badgeCount;


                    }


                }


            }


        } else if (badgeType == 1) {  /// For news


            // Follows the same steps as the circular branch, using the news preference keys and
            // extractIds type 1.
            String previousBackupStingJson = PreferenceService.getInstance().getString("previousNewsBackupForBadge"); // taking previous backup

            String mainBackupStingJson = PreferenceService.getInstance().getString("mainNewsBackupForBadge");  // taking main backup


            List<NewsModel.News> newsArrayList = (List<NewsModel.News>) params[0];  // passing news list

            // First run for news: the snapshot is saved and the badge is 0, as for circulars.
            if (mainBackupStingJson == null) { // if no backup found


                if (newsArrayList != null && newsArrayList.size() > 0) {  // create backup of news list passed and return 0 as no badge count

                    PreferenceService.getInstance().putString("mainNewsBackupForBadge", new Gson().toJson(extractIds(newsArrayList, 1))); // saving main backup

                    badgeCount = 0;


                    return badgeCount;

                }


            } else  // if backup found
            {


                if (previousBackupStingJson == null || previousBackupStingJson.length() == 0) // if previous backup not found
                {

                    if (newsArrayList != null && newsArrayList.size() > 0) {


                        List<String> stingList = new Gson().fromJson(mainBackupStingJson, new TypeToken<List<String>>() {
                        }.getType());


                        if (stingList != null && stingList.size() > 0) {

                            for (String text : stingList) {

                                for (Iterator<NewsModel.News> iterator = newsArrayList.iterator(); iterator.hasNext(); ) {

                                    NewsModel.News news = iterator.next();

                                    if (Integer.parseInt(text) == news.getId()) {
                                        iterator.remove();
                                        break;
                                    }


                                }


                            }

                        }


                        badgeCount = newsArrayList.size();

                        return badgeCount;

                    }


                } else if (previousBackupStingJson.length() > 0) {

                    // As for circulars: main takes all current ids, then ids found in previous are
                    // removed before counting.
                    List<String> stingList = new Gson().fromJson(previousBackupStingJson, new TypeToken<List<String>>() {
                    }.getType());


                    if (newsArrayList != null && newsArrayList.size() > 0) {

                        //save main backup

                        PreferenceService.getInstance().putString("mainNewsBackupForBadge", new Gson().toJson(extractIds(newsArrayList, 1))); // saving main backup


                        if (stingList != null && stingList.size() > 0) {

                            for (String text : stingList) {

                                for (Iterator<NewsModel.News> iterator = newsArrayList.iterator(); iterator.hasNext(); ) {

                                    NewsModel.News news = iterator.next();

                                    if (Integer.parseInt(text) == news.getId()) {
                                        iterator.remove();
                                        break;
                                    }


                                }


                            }


                        }


                        updateBackupIds(newsArrayList, 1);

                        badgeCount = newsArrayList.size();


                        return badgeCount;


                    }


                }


            }


        } else if (badgeType == 2) // For messages in communication
        {
            // Messages keep no snapshot. The badge is the number of items whose status id equals
            // 1, and a null or empty list gives 0.
            List<MessageResponseModel.Message> list = (List<MessageResponseModel.Message>) params[0];

            if (list != null && list.size() > 0) {

                for (MessageResponseModel.Message item : list) {
                    if (item.getStatusId() == 1) {
                        ++badgeCount;
                    }
                }

            }
        }


        // Reached when no branch returned earlier, for example with a null or empty list or a
        // badgeType outside 0 to 2, and gives 0.
        return badgeCount;
    }


    /**
     * Called from onPostExecute, so it runs on the UI thread. It stores the count under the key
     * for badgeType, then passes the count to the listener as the data, with null as the second
     * argument.
     */
    protected void applyBadgeCount(Integer aInteger) {
        super.onPostExecute(aInteger);


        // type 0 for Notices

        // type 1 for News
        // type 2 for Communication

        if (badgeType == 0) {
            PreferenceService.getInstance().putInt("badgesCount_Circular", aInteger.intValue());
        } else if (badgeType == 1) {
            PreferenceService.getInstance().putInt("badgesCount_News", aInteger.intValue());
        } else if (badgeType == 2) {
            PreferenceService.getInstance().putInt("badgesCount_Communication", aInteger.intValue());
        }


        // The listener is null when the no-argument constructor is used; in that case the count is
        // only stored.
        if (listener != null) {
            listener.onCommonActionWithData(aInteger, null);
        }

    }


    /**
     * Runs off the main thread, so the preference reads and writes and the list pruning all happen
     * there.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return computeBadgeCount(params);
    }

    @Override
    protected void onPostExecute(Object aObject) {
        // computeBadgeCount always returns an Integer, so this cast holds.
        applyBadgeCount((Integer) aObject);

    }
}
