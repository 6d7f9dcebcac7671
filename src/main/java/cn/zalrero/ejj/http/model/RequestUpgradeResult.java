package cn.zalrero.ejj.http.model;

/**
 * Reply to an upgrade request; its Message is shown to the member.
 */
public class RequestUpgradeResult extends BaseResult {
}
