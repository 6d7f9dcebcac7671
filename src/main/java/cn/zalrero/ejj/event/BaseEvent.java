package cn.zalrero.ejj.event;

/**
 * Base of the events posted on EventBus; MainActivity subscribes to this type.
 */
public class BaseEvent {
}
