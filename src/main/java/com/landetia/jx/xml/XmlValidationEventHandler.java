package com.landetia.jx.xml;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.util.ValidationEventCollector;

/**
 * Special JAXB validation event handler that stores any events occured during
 * validation and logs them with WARNING level.
 */
public class XmlValidationEventHandler extends ValidationEventCollector
{
    private static final JxLogger sLog = JxLoggerFactory.getLogger(XmlValidationEventHandler.class);

    /**
     * Creates a new XmlValidationEventHandler.
     */
    public XmlValidationEventHandler()
    {
    }

    @Override
    public boolean handleEvent(ValidationEvent event)
    {
        // Records the event first, so hasEvents reports it even though this handler decides
        // whether to continue.
        super.handleEvent(event);
        boolean ret = true;

        int severity = event.getSeverity();
        // These are all three severities JAXB defines, so every event returns false and the
        // current operation stops.
        if (severity == ValidationEvent.ERROR ||
            severity == ValidationEvent.FATAL_ERROR ||
            severity == ValidationEvent.WARNING)
        {
            // Logged at WARN level, whatever the event's own severity.
            sLog.warn("Validation of the DTO failed: {}", event.getMessage());
            ret = false;
        }
        return ret;
    }
}
