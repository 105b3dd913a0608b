package com.fz.sdk.fanli;

import java.util.List;

/**
 * The rebate list answer (UrlConst.getRebateUrl(), read by initDataCallback):
 * {code, msg, data: {endTime, rebateTaskDtoList: [{taskId, taskType, rewardType, rechargeAmount,
 * rebateGiftDtoList: [{giftId, content, condition, state}]}]}}. code 1 is success.
 */
public class FanLiRep {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * End of the activity in epoch milliseconds (FanLiActivity.startTimeTask).
         */
        private long endTime;
        private List<RebateTaskDtoListDTO> rebateTaskDtoList;

        public long getEndTime() {
            return endTime;
        }

        public List<RebateTaskDtoListDTO> getRebateTaskDtoList() {
            return rebateTaskDtoList;
        }

        public static class RebateTaskDtoListDTO {
            private int taskId;
            /**
             * 1 = daily task (today's recharge), 2 = cumulative task.
             */
            private int taskType;
            /**
             * 1 = one gift per natural day, 3 = one gift per role for life.
             */
            private int rewardType;
            /**
             * Recharge reached so far for this task, in yuan.
             */
            private double rechargeAmount;
            private List<RebateGiftDtoListDTO> rebateGiftDtoList;

            public int getTaskId() {
                return taskId;
            }

            public int getTaskType() {
                return taskType;
            }

            public int getRewardType() {
                return rewardType;
            }

            public double getRechargeAmount() {
                return rechargeAmount;
            }

            public List<RebateGiftDtoListDTO> getRebateGiftDtoList() {
                return rebateGiftDtoList;
            }

            public static class RebateGiftDtoListDTO {
                private int giftId;
                private String content;
                /**
                 * Recharge needed, in whole yuan.
                 */
                private int condition;
                /**
                 * -3 and 1 claimed, -2 short of the condition, -1 failed, 0 pending, 2 claimable.
                 */
                private int state;

                public int getGiftId() {
                    return giftId;
                }

                public String getContent() {
                    return content;
                }

                public int getCondition() {
                    return condition;
                }

                public int getState() {
                    return state;
                }
            }
        }
    }
}
